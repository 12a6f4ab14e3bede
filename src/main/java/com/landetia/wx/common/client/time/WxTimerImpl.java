package com.landetia.wx.common.client.time;

import com.google.gwt.user.client.Timer;

/**
 * Wx-compatible {@link Timer} implementation.
 */
public abstract class WxTimerImpl extends Timer implements WxTimer
{
}
