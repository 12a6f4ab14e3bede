/*
 * Handler notified when the header alert icon is clicked.
 */
package com.landetia.wx.common.client.messages;

import com.google.gwt.event.shared.EventHandler;

public interface HeaderAlertIconClickEventHandler extends EventHandler {
	public void  alertIconClicked();
}
