package com.landetia.wx.common;

import com.google.gwt.junit.tools.GWTTestSuite;
import com.landetia.wx.common.client.RpcGwtTest;
import com.landetia.wx.common.client.messages.MessagesGwtTest;

import junit.framework.Test;

/**
 * All GWTTestCases of the test module, gathered so that the module is compiled once for them.
 */
public class CommonGwtSuite {

    public static Test suite() {
        GWTTestSuite suite = new GWTTestSuite("GWT tests of the library");
        suite.addTestSuite(MessagesGwtTest.class);
        suite.addTestSuite(RpcGwtTest.class);
        return suite;
    }
}
