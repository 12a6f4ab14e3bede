package com.landetia.wx.common.client.messages;

import com.google.gwt.event.shared.EventHandler;

/**
 * Gets called to process a status change event
 */
public interface StatusChangeEventHandler extends EventHandler {
	/**
	 * Gets events built with a non-null MessageStatus.
	 */
	public void onStatusChange(final StatusChangeEvent event);

	/**
	 * Gets events with no status, i.e. action messages.
	 */
	public void onActionChange(final StatusChangeEvent event);
	
}
