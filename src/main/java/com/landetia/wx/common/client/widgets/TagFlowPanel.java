package com.landetia.wx.common.client.widgets;

import com.google.gwt.user.client.ui.FlowPanel;

/**
 * 
 * This panel extends FlowPanel, which generates &lt;div&gt; tags, but
 * instead, we change them for &lt;p&gt; tags.
 * 
 */
public class TagFlowPanel extends FlowPanel {

    public TagFlowPanel() {
        // Passing the tag name makes the panel's root element a paragraph instead of a div.
        super("p");
    }
}
