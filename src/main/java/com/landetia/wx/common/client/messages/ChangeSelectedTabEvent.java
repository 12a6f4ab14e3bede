/*
 * Event asking handlers to switch to a given tab, flagged as primary or not. It is registered and
 * fired on GWT's event bus under TYPE.
 */
package com.landetia.wx.common.client.messages;

import com.google.gwt.event.shared.GwtEvent;

public class ChangeSelectedTabEvent extends GwtEvent<ChangeSelectedTabEventHandler> {

	/**
	 * A single shared key; handlers registered under it receive every fired instance.
	 */
	public static final Type<ChangeSelectedTabEventHandler> TYPE = new Type<ChangeSelectedTabEventHandler>();

	private final String tabId;
	private final boolean isPrimaryTab;

	public ChangeSelectedTabEvent(String tabId, boolean isPrimaryTab) {
		this.tabId = tabId;
		this.isPrimaryTab = isPrimaryTab;
	}

	public String getTabId() {
		return this.tabId;
	}

	public boolean isPrimaryTab() {
		return this.isPrimaryTab;
	}

	@Override
	public Type<ChangeSelectedTabEventHandler> getAssociatedType() {
		return TYPE;
	}
	@Override
	protected void dispatch(ChangeSelectedTabEventHandler handler) {
		// Hands the event's tab id and primary flag straight to the handler.
		handler.changeTo(tabId, isPrimaryTab);
	}
}
