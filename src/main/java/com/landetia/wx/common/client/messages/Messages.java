/*
 * Shared registry of per-resource status entries and the listeners to notify about them. Setting
 * an entry recomputes the most severe status over all entries, and listeners are told only when
 * that overall status changes. Action messages skip the registry and always go to every listener.
 */
package com.landetia.wx.common.client.messages;

import com.google.gwt.core.client.GWT;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Messages {
	private final static java.util.logging.Logger logger = java.util.logging.Logger.getLogger(Messages.class.getName());

	
	static Messages instance;

	public static Messages getInstance() {
		if (instance == null) {
			// Lazy creation without locking; the first caller creates the instance.
			instance = GWT.create(Messages.class);
		}
		return instance;
	}

	public interface MessageListener {
		void triggerNewMessage();

		void triggerNewActionMessage(String message, boolean autohide);
	}

	private List<MessageListener> messageListeners = new ArrayList<MessageListener>();
	/**
	 * Keyed by resource; setting the same key again replaces its previous entry.
	 */
	private Map<String, MessageInfo> statusMessages = new HashMap<String, MessageInfo>();
	private MessageStatus lastMessageStatus;

	Messages() {
	}

	public void registerListener(MessageListener listener) {
		this.messageListeners.add(listener);
	}

	/**
	 * 
	 * @param messageResource
	 * @param messageInfo set empty message (e.g. new MessageInfo("Event-service", MessageStatus.OK, "") as parameter to clear message.
	 */
	public void setStatusMessageAndTrigger(String messageResource, MessageInfo messageInfo) {
		logger.finer("setStatusMessageAndTrigger " + messageResource);
	
		this.statusMessages.put(messageResource, messageInfo);

		// The first call always notifies. After that, if one resource is WARNING and another then
		// reports WARNING, the worst status stays the same and no listener is notified.
		if (statusChanged()) {

			for (MessageListener eachListener : this.messageListeners) {
				logger.finer("trigger new message");
				eachListener.triggerNewMessage();
			}
		}
	}

	private synchronized boolean statusChanged() {
		MessageStatus mostSevereMessageStatus = getMostSevereMessageStatus();
		
		// The worst status is computed and stored in one synchronized step, so two updates cannot
		// both see the same previous status.
		if (this.lastMessageStatus != null && lastMessageStatus == mostSevereMessageStatus) {
			return false;
		}
		this.lastMessageStatus = mostSevereMessageStatus;
		return true;				
	}

	/**
	 * No state is recorded; every registered listener receives each action message.
	 */
	public void triggerActionMessage(String message, boolean autoHide) {
		logger.finer("triggerActionMessage " + message);
		for (MessageListener eachListener : this.messageListeners) {
			eachListener.triggerNewActionMessage(message, autoHide);
		}
	}

	public Map<String, MessageInfo> getStatusMessages() {
		return statusMessages;
	}

	public MessageStatus getMostSevereMessageStatus() {
		// An empty map yields OK. Because the check is strictly greater, ties keep the status
		// found first.
		MessageStatus result = MessageStatus.OK;

		for (MessageInfo messageInfo : this.statusMessages.values()) {
			// An entry whose status is null makes this throw NullPointerException.
			if (messageInfo.getMessageStatus().getLevel() > result.getLevel()) {
				result = messageInfo.getMessageStatus();
			}
		}
		return result;

	}
}
