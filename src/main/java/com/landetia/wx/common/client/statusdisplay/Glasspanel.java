package com.landetia.wx.common.client.statusdisplay;

import com.google.gwt.user.client.ui.Image;
import com.google.gwt.user.client.ui.PopupPanel;

import java.util.logging.Logger;

/**
 * Singleton class for displaying the Glass panel (modal spinner)
 */
public final class Glasspanel
{

    private static final Logger logger = Logger.getLogger(Glasspanel.class.getName());

    private static final Object LOCK = new Object();

    /** Singleton pattern instance */
    private static Glasspanel instance;

    private PopupPanel popupPanel;

    private Glasspanel()
    {
        logger.info("creating new glass panel");
        // autoHide is false and modal is true: clicks outside do not dismiss the spinner, and
        // events to other widgets are blocked.
        popupPanel = new PopupPanel(false, true);
        popupPanel.getElement().getStyle().setProperty("background", "transparent");

        Image img = new Image(GlasspanelResources.INSTANCE.ajaxLoader());
        
        popupPanel.add(img);
        
        popupPanel.setGlassEnabled(true);
        // A very high z-index keeps the spinner above other popups.
        popupPanel.getElement().getStyle().setProperty("zIndex", "10000000");
    }

    /**
     * Singleton style instance retrieval method
     * 
     * @return The current singleton instance. A new singleton will be created if one does not already exist.
     */
    public static Glasspanel getInstance()
    {
        // The lock guards lazy creation, so only one popup panel is built.
        synchronized (LOCK)
        {
            if (instance == null)
            {
                instance = new Glasspanel();
            }
        }

        return instance;
    }
    public void show()
    {
    	logger.info("showing glasspanel");
        this.popupPanel.center();
    }

    public void hide()
    {
    	logger.info("hiding glass panel");
    	this.popupPanel.hide();
    }

}
