/*
 * Checks EventBusRegistry: subscribers hear about each register, update and unregister for their
 * model class, a model with the same key replaces the one before it, and computeModelTitle gives
 * unique titles. Both tests use the shared singleton, so gwtTearDown clears all registrations and
 * subscriptions to keep one test from seeing another's models.
 */
package com.landetia.wx.common.client.eventbus;

import com.google.gwt.junit.client.GWTTestCase;

import java.util.ArrayList;
import java.util.List;

public class EventBusRegistryGwtTest extends GWTTestCase {

    /**
     * A minimal model whose key decides replacement and whose title is what the observer records.
     */
    static class Layer implements EventBusModel {
        final String title;
        final String key;

        Layer(String title, String key) {
            this.title = title;
            this.key = key;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public String getKey() {
            return key;
        }
    }

    @Override
    public String getModuleName() {
        return "com.landetia.wx.common.CommonTest";
    }

    @Override
    protected void gwtTearDown() {
        EventBusRegistry.getInstance().unregisterAll();
        EventBusRegistry.getInstance().unsubscribeAll();
    }

    public void testObserversAreToldOfEachChange() {
        final List<String> told = new ArrayList<String>();
        EventBusRegistry registry = EventBusRegistry.getInstance();
        Layer wind = new Layer("Wind", "k1");
        registry.register(Layer.class, wind);
        // Wind is already registered when the subscriber is added, and the expected log starts
        // with "update Wind", so subscribing reports the models already present.
        registry.subscribe(new EventBusObserver<Layer>() {
            @Override
            public Class<Layer> getModelClass() {
                return Layer.class;
            }

            @Override
            public void updateModel(Layer model) {
                told.add("update " + model.getTitle());
            }

            @Override
            public void removeModel(Layer model) {
                told.add("remove " + model.getTitle());
            }
        });
        // Same key k1 as wind, so registering it replaces wind: one model is left and "update
        // Gusts" is recorded.
        Layer gusts = new Layer("Gusts", "k1");
        registry.register(Layer.class, gusts);
        assertEquals(1, registry.getModels(Layer.class).size());
        registry.updateModel(Layer.class, gusts);
        // Wind was replaced, so unregistering it returns false; removing the last model leaves
        // null for the class, not an empty list.
        assertFalse(registry.unregister(Layer.class, wind));
        assertTrue(registry.unregister(Layer.class, gusts));
        assertNull(registry.getModels(Layer.class));
        assertEquals("[update Wind, update Gusts, update Gusts, remove Gusts]", told.toString());
    }

    public void testUniqueTitles() {
        EventBusRegistry registry = EventBusRegistry.getInstance();
        // With nothing registered and no names, the expected title is "0"; after three Layers are
        // registered the same call expects "3".
        assertEquals("0", registry.computeModelTitle(Layer.class, null, null, "k9"));
        assertEquals("Wind", registry.computeModelTitle(Layer.class, "Layer", "Wind", "k9"));
        registry.register(Layer.class, new Layer("Wind", "k1"));
        registry.register(Layer.class, new Layer("Wind 3", "k2"));
        registry.register(Layer.class, new Layer("Windy", "k3"));
        // With Wind, Wind 3 and Windy registered, a new key expects Wind 4, while key k2, which
        // holds Wind 3, expects Wind 2; with no title but a type name it expects Layer.
        assertEquals("Wind 4", registry.computeModelTitle(Layer.class, "Layer", "Wind", "k9"));
        assertEquals("Wind 2", registry.computeModelTitle(Layer.class, "Layer", "Wind", "k2"));
        assertEquals("Layer", registry.computeModelTitle(Layer.class, "Layer", null, "k9"));
        assertEquals("3", registry.computeModelTitle(Layer.class, null, null, "k9"));
    }
}
