/*
 * Holds the root panel and root layout panel used across the client. Each is filled lazily from
 * GWT's own root unless a caller first sets a different panel with set or setLayout.
 */
package com.landetia.wx.common.client.util;

import com.google.gwt.user.client.ui.RootLayoutPanel;
import com.google.gwt.user.client.ui.RootPanel;

public abstract class WxRootPanel {
    private static RootPanel rootPanel;
    private static RootLayoutPanel rootLayoutPanel;

    /**
     * Passing null makes the next get fall back to RootPanel.get().
     */
    public static void set(RootPanel rootPanel) {
        WxRootPanel.rootPanel = rootPanel;
    }

    public static void setLayout(RootLayoutPanel rootLayoutPanel) {
        WxRootPanel.rootLayoutPanel = rootLayoutPanel;
    }

    public static RootPanel get() {
        if (null == rootPanel) {
            set(RootPanel.get());
        }
        return rootPanel;
    }

    public static RootLayoutPanel getLayout() {
        if (null == rootLayoutPanel) {
            setLayout(RootLayoutPanel.get());
        }
        return rootLayoutPanel;
    }
}
