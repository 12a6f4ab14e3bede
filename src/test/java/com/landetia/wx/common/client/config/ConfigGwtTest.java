/*
 * Checks the config constructors: StompConfig with empty login and password still keeps the
 * heartbeat 10000, while a null transports array, a null URL or a null password each throws
 * IllegalArgumentException.
 */
package com.landetia.wx.common.client.config;

import com.google.gwt.junit.client.GWTTestCase;

public class ConfigGwtTest extends GWTTestCase {

    @Override
    public String getModuleName() {
        return "com.landetia.wx.common.CommonTest";
    }

    public void testRequiredValuesAreRefused() {
        assertEquals(10000, new StompConfig("", "", 10000, 0).getIncomingHeartbeat());
        try {
            new SockJsConfig(null, "/ws");
            fail("transports are required");
        } catch (IllegalArgumentException expected) {
        }
        try {
            new SockJsConfig(new String[0], null);
            fail("the connection URL is required");
        } catch (IllegalArgumentException expected) {
        }
        try {
            new StompConfig("user", null, 0, 0);
            fail("the password is required");
        } catch (IllegalArgumentException expected) {
        }
    }
}
