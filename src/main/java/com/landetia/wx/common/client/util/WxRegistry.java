package com.landetia.wx.common.client.util;

import com.google.gwt.event.logical.shared.AttachEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * A registry for all the objects that need to be stored for later re-use.
 * <p>
 * Objects can be stored and returned like in a map. The stored objects are all
 * common instances shared elsewhere. In general this class should not be used
 * to store any request or response objects. Only objects that have a longer
 * lifespan.
 * <p>
 * The registry is emptied when the root panel detaches from the browser's DOM.
 */
public final class WxRegistry {
    /**
     * Built when the class loads, which is also when the detach handler is added to the root
     * panel.
     */
    private static final WxRegistry INSTANCE = new WxRegistry();

    private final Map<Class<?>, Object> registry = new HashMap<Class<?>, Object>();

    private WxRegistry() {
        WxRootPanel.get().addAttachHandler(new AttachEvent.Handler() {

            @Override
            public void onAttachOrDetach(AttachEvent event) {
                if (!event.isAttached()) {
                    // Every registration is lost on detach and has to be repeated after the panel
                    // is attached again.
                    registry.clear();
                }
            }
        });
    }

    public static WxRegistry get() {
        return INSTANCE;
    }

    /**
     * One instance per exact class key. Registering the same class again replaces the earlier
     * instance.
     */
    public <T> void register(final Class<T> clazz, final T instance) {
        registry.put(clazz, instance);
    }

    @SuppressWarnings("unchecked")
    public <T> T getInstance(final Class<T> clazz) {
        // Returns null for a class that was never registered or was cleared on detach.
        return (T) registry.get(clazz);
    }
}
