/*
 * Builds the JUnit 3 suite that a runner finds through the static suite() method, holding ten
 * GWTTestCase classes that are listed one by one.
 */
package com.landetia.wx.common;

import com.google.gwt.junit.tools.GWTTestSuite;
import com.landetia.wx.common.client.RpcGwtTest;
import com.landetia.wx.common.client.config.ConfigGwtTest;
import com.landetia.wx.common.client.eventbus.EventBusRegistryGwtTest;
import com.landetia.wx.common.client.formatters.FormattersGwtTest;
import com.landetia.wx.common.client.messages.MessagesGwtTest;
import com.landetia.wx.common.client.model.ValidationGwtTest;
import com.landetia.wx.common.client.statusdisplay.StatusDisplayGwtTest;
import com.landetia.wx.common.client.time.SchedulingGwtTest;
import com.landetia.wx.common.client.util.UtilGwtTest;
import com.landetia.wx.common.client.widgets.WidgetsGwtTest;

import junit.framework.Test;

/**
 * All GWTTestCases of the test module, gathered so that the module is compiled once for them.
 */
public class CommonGwtSuite {

    /**
     * The string is only the suite's label in reports.
     */
    public static Test suite() {
        GWTTestSuite suite = new GWTTestSuite("GWT tests of the library");
        // Only classes added here are run by this suite; a new GWTTestCase must be added to be
        // included.
        suite.addTestSuite(RpcGwtTest.class);
        suite.addTestSuite(ConfigGwtTest.class);
        suite.addTestSuite(EventBusRegistryGwtTest.class);
        suite.addTestSuite(FormattersGwtTest.class);
        suite.addTestSuite(MessagesGwtTest.class);
        suite.addTestSuite(ValidationGwtTest.class);
        suite.addTestSuite(StatusDisplayGwtTest.class);
        suite.addTestSuite(SchedulingGwtTest.class);
        suite.addTestSuite(UtilGwtTest.class);
        suite.addTestSuite(WidgetsGwtTest.class);
        return suite;
    }
}
