package com.landetia.wx.common.client.messages;

import com.google.gwt.core.client.GWT;
import com.google.gwt.junit.client.GWTTestCase;

public class MessagesGwtTest extends GWTTestCase {

    @Override
    public String getModuleName() {
        return "com.landetia.wx.common.CommonTest";
    }

    public void testStatusMessagesBundle() {
        StatusMessages messages = GWT.create(StatusMessages.class);
        assertEquals("Save successful", messages.saveSucceed());
        assertEquals("Save successful", messages.get("saveSucceed"));
        assertNull(messages.get("noSuchKey"));
    }
}
