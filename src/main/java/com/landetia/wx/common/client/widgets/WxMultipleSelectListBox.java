package com.landetia.wx.common.client.widgets;

import com.google.gwt.user.client.ui.ListBox;

/**
 * A ListBox configured for multiple selection.
 * 
 */
public class WxMultipleSelectListBox extends ListBox {

    public WxMultipleSelectListBox() {
        super();
        // Lets users pick several items at once; check each item with isItemSelected.
        setMultipleSelect(true);
    }
}
