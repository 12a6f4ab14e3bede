/*
 * Callback that receives the target tab id and primary flag of a tab change.
 */
package com.landetia.wx.common.client.messages;

import com.google.gwt.event.shared.EventHandler;

public interface ChangeSelectedTabEventHandler extends EventHandler {
	public void changeTo(String tabId, boolean isPrimaryTab);

}
