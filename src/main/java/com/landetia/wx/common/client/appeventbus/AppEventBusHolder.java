package com.landetia.wx.common.client.appeventbus;

import com.google.gwt.core.client.GWT;
import com.google.gwt.event.shared.EventBus;
import com.google.gwt.event.shared.SimpleEventBus;

/**
 * Wrapper over the GWT-provided EventBus.
 */
public final class AppEventBusHolder {
    /**
     * Defaults to a SimpleEventBus, so getEventBus returns null only if setEventBus was given
     * null.
     */
    private static EventBus eventBus = GWT.create(SimpleEventBus.class);

    private AppEventBusHolder() {

    }

    /**
     * Set an event bus for the application.
     */
    public static void setEventBus(EventBus e) {
        // Later callers get the new bus. Handlers added to the previous bus stay on it.
        AppEventBusHolder.eventBus = e;
    }

    /**
     * Get an event bus for the application.
     */
    public static EventBus getEventBus() {
        return eventBus;
    }
}
