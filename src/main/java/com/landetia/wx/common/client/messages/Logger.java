/*
 * Sink for log text tagged with an integer level.
 */
package com.landetia.wx.common.client.messages;

public interface Logger {

	public void addLogMsg(int level, String msg);
}
