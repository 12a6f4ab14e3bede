/*
 * Declares a call that returns the system status as a StatusDisplayModel.
 */
package com.landetia.wx.common.client;

import com.landetia.wx.common.client.statusdisplay.StatusDisplayModel;

public interface SystemStatusGWTService {
    StatusDisplayModel getSystemStatus();
}
