/*
 * Checks that TagFlowPanel's element is a p tag, comparing in upper case so either case of tag
 * name passes, and that the two list box classes report multiple selection on and off.
 */
package com.landetia.wx.common.client.widgets;

import com.google.gwt.junit.client.GWTTestCase;

public class WidgetsGwtTest extends GWTTestCase {

    @Override
    public String getModuleName() {
        return "com.landetia.wx.common.CommonTest";
    }

    public void testPanelAndListBoxes() {
        assertEquals("P", new TagFlowPanel().getElement().getTagName().toUpperCase());
        assertTrue(new WxMultipleSelectListBox().isMultipleSelect());
        assertFalse(new WxSingleSelectListBox().isMultipleSelect());
    }
}
