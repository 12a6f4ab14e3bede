/*
 * Holds one status entry that Messages stores per resource key: a display name, a severity and
 * extra text.
 */
package com.landetia.wx.common.client.messages;

public class MessageInfo {

	private String resourceTypeDisplayText;
	/**
	 * Messages reads this field's level to find the most severe entry, so it must not be null.
	 */
	private MessageStatus messageStatus;
	private String additionalInfo;
	
	public MessageInfo(String resourceTypeDisplayText,
			MessageStatus messageStatus, String additionalInfo) {
		super();
		this.resourceTypeDisplayText = resourceTypeDisplayText;
		this.messageStatus = messageStatus;
		this.additionalInfo = additionalInfo;
	}
	
	
	public String getResourceTypeDisplayText() {
		return resourceTypeDisplayText;
	}

	public MessageStatus getMessageStatus() {
		return messageStatus;
	}
	public String getAdditionalInfo() {
		return additionalInfo;
	}
	
}
