/*
 * Status-bar event in one of two forms, chosen by the constructor: a status with a severity and
 * text, or an action message with an auto-hide flag. Dispatch routes it to onStatusChange or
 * onActionChange depending on whether a severity is present.
 */
package com.landetia.wx.common.client.messages;

import com.google.gwt.event.shared.GwtEvent;

/**
 * Sent when the status bar text changes to inform the tab as to what it should do with it
 */
public class StatusChangeEvent extends GwtEvent<StatusChangeEventHandler> {
	public static final Type<StatusChangeEventHandler> TYPE = new Type<StatusChangeEventHandler>();
	private MessageStatus messageStatus;
	private String message;
	private String actionMessage;
	private boolean autoHide;

	@Override
	public Type<StatusChangeEventHandler> getAssociatedType() {
		return TYPE;
	}

	/**
	 * Leaves actionMessage null and autoHide false.
	 */
	public StatusChangeEvent(final MessageStatus messageStatus,
			final String message) {
		this.messageStatus = messageStatus;
		this.message = message;
	}
	

	/**
	 * Leaves messageStatus null, which makes dispatch treat the event as an action.
	 */
	public StatusChangeEvent(final String actionMessage, boolean autoHide) {
		this.actionMessage = actionMessage;
		this.autoHide = autoHide;
	}
	
	public MessageStatus getMessageStatus() {
		return this.messageStatus;
	}

	public String getMessage() {
		return this.message;
	}
	
	public String getActionMessage() {
		return actionMessage;
	}

	public boolean isAutoHide() {
		return autoHide;
	}

	@Override
	protected void dispatch(StatusChangeEventHandler handler) {
		// Routing depends only on the severity: a status event built with a null status still goes
		// to onActionChange.
		if (this.messageStatus != null) {
			handler.onStatusChange(this);
		} else {
			handler.onActionChange(this);
		}
	}
}
