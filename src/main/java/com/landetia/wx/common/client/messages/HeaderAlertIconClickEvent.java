/*
 * Carries no data; it only signals a click on the header alert icon to handlers registered under
 * TYPE.
 */
package com.landetia.wx.common.client.messages;

import com.google.gwt.event.shared.GwtEvent;

public class HeaderAlertIconClickEvent extends GwtEvent<HeaderAlertIconClickEventHandler> {

	public static final Type<HeaderAlertIconClickEventHandler> TYPE = new Type<HeaderAlertIconClickEventHandler>();

	@Override
	public Type<HeaderAlertIconClickEventHandler> getAssociatedType() {
		return TYPE;
	}

	@Override
	protected void dispatch(HeaderAlertIconClickEventHandler handler) {
		// Dispatch calls the handler's single no-argument method.
		handler.alertIconClicked();
	}

}
