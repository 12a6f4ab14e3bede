/*
 * Severity levels 0 to 3, compared by Messages to find the worst current status.
 */
package com.landetia.wx.common.client.messages;

public enum MessageStatus {
	OK(0),
	WARNING(1),
	NO_CONNECTION(2),
	ERROR(3);
	
	private int level;
	
	private MessageStatus(int level) {
		this.level = level;
	}
	
	public int getLevel() {
		return level;
	}
	
}
