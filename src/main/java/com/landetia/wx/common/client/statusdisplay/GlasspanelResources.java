package com.landetia.wx.common.client.statusdisplay;

import com.google.gwt.core.shared.GWT;
import com.google.gwt.resources.client.ClientBundle;
import com.google.gwt.resources.client.ImageResource;

/**
 * Image resources for displaying a progress spinner. See Glasspanel
 */
public interface GlasspanelResources extends ClientBundle
{
    /**
     * GWT generates this bundle at compile time. The image path is relative to this package.
     */
    GlasspanelResources INSTANCE = GWT.create(GlasspanelResources.class);
    @Source("images/ajax-loader.gif")
    ImageResource ajaxLoader();
    
}
