package com.landetia.wx.common.client.widgets;

import com.google.gwt.user.client.ui.ListBox;

/**
* A ListBox configured for single selection.
* 
*/
public class WxSingleSelectListBox extends ListBox {

    public WxSingleSelectListBox() {
        super();
        // Single selection is already the ListBox default; this call only states it explicitly.
        setMultipleSelect(false);
    }

}
