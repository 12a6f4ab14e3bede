/*
 * Process-wide registry that stores, for each model class, a list of models and pushes every
 * change to subscribed observers. register, updateModel and unregister change a class's list and
 * then call updateModel or removeModel on each observer whose getModelClass name equals that
 * class's name. subscribe replays the models already registered to a new observer, so observers
 * can join at any time. The methods that change state are synchronized on the single instance.
 */
package com.landetia.wx.common.client.eventbus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventBusRegistry {
    /**
     * Entries are created by register and removed when unregister takes out a class's last model,
     * or by unregisterAll.
     */
    private final Map<Class<? extends EventBusModel>, List<? extends EventBusModel>> registry
                            = new HashMap<Class<? extends EventBusModel>, List<? extends EventBusModel>>();
    /**
     * Observers in subscription order, which is also the order in which they are notified.
     */
    private final List<EventBusObserver<? extends EventBusModel>> observers
                            = new ArrayList<EventBusObserver<? extends EventBusModel>>();

    /**
     * Holder idiom: the JVM builds instance when the holder class first initializes, which happens
     * on the first getInstance call.
     */
    private static final class EventBusRegistryHolder {
        public static final EventBusRegistry instance = new EventBusRegistry();
    }

    private EventBusRegistry() {
    }

    public static EventBusRegistry getInstance() {
        return EventBusRegistryHolder.instance;
    }

    /**
     * Drops every model, but observers stay subscribed and are not told of the removal.
     */
    public synchronized void unregisterAll() {
        registry.clear();
    }

    /**
     * Returns the live stored list, not a copy, or null for a class with nothing registered. It
     * takes no lock.
     */
    @SuppressWarnings("unchecked")
    public <E extends EventBusModel> List<E> getModels(Class<E> modelClass) {
        return (List<E>) registry.get(modelClass);
    }

    /**
     * Replaces any model with the same key, appends the new one at the end and then notifies
     * observers. Registering two models with key k leaves only the later one.
     */
    public synchronized <E extends EventBusModel> void register(Class<E> modelClass, E model) {
        List<E> models = getModels(modelClass);
        if (models == null) {
            models = new ArrayList<E>();
            registry.put(modelClass, models);
        }
        // Dedup by key happens before the add, so the list keeps at most one model per key when
        // models enter through register.
        removeRegistered(models, model);
        models.add(model);
        notifyObservers(modelClass, model);
    }

    /**
     * Removes only the first model whose key equals the given model's key. The break stops the
     * for-each right after the removal, which would otherwise fail on its next step with
     * ConcurrentModificationException.
     */
    protected <E extends EventBusModel> void removeRegistered(List<E> registeredModels, E model) {
        for (E registeredModel : registeredModels) {
            if (registeredModel.getKey().equals(model.getKey())) {
                registeredModels.remove(registeredModel);
                break;
            }
        }
    }

    /**
     * Matches by equals, not by key as register does. Returns true and notifies observers with
     * removeModel only when a model was actually removed.
     */
    public synchronized <E extends EventBusModel> boolean unregister(Class<E> modelClass, E model) {
        List<E> models = getModels(modelClass);
        if (models != null) {
            // When the last model goes, the class's entry is removed from the map as well.
            boolean res = models.remove(model);
            if (res && models.isEmpty()) {
                registry.remove(modelClass);
            }
            if (res) {
                notifyObserversModelRemoved(modelClass, model);
            }
            return res;
        }
        return false;
    }

    /**
     * Does nothing for a class with no list. Otherwise it removes the model by equals and appends
     * it again, moving it to the end, and it appends it even if it was absent; it never checks
     * keys.
     */
    public synchronized <E extends EventBusModel> void updateModel(Class<E> modelClass, E model) {
        List<E> models = getModels(modelClass);
        if (models != null) {
            models.remove(model);
            models.add(model);
            notifyObservers(modelClass, model);
        }
    }

    /**
     * Removes every observer but keeps all registered models.
     */
    public synchronized void unsubscribeAll() {
        observers.clear();
    }

    /**
     * Null is rejected. An observer already present by equals is ignored and gets no replay; a new
     * one immediately receives updateModel for each model currently stored for its class.
     */
    public synchronized <E extends EventBusModel> void subscribe(EventBusObserver<E> observer) {
        if (observer == null) {
            throw new NullPointerException();
        }
        if (!observers.contains(observer)) {
            observers.add(observer);
            notifyObserver(observer);
        }
    }

    /**
     * Returns whether the observer was present; no callbacks are made.
     */
    public synchronized <E extends EventBusModel> boolean unsubscribe(EventBusObserver<E> observer) {
        return observers.remove(observer);
    }

    protected <E extends EventBusModel> void notifyObserver(EventBusObserver<E> observer) {
        List<E> models = getModels(observer.getModelClass());
        if (models != null) {
            for (E model : models) {
                observer.updateModel(model);
            }
        }
    }

    /**
     * Observers are matched by class name string rather than Class identity. The unchecked cast
     * depends on that name match.
     */
    protected <E extends EventBusModel> void notifyObserversModelRemoved(Class<E> modelClass, E model) {
        for (EventBusObserver<? extends EventBusModel> observer : observers) {
            if (observer.getModelClass().getName().equals(modelClass.getName())) {
                EventBusObserver<E> observerCasted = (EventBusObserver<E>)observer;
                observerCasted.removeModel(model);
            }
        }
    }

    /**
     * Same name matching as the removal path, but it calls updateModel for both newly registered
     * and updated models.
     */
    protected <E extends EventBusModel> void notifyObservers(Class<E> modelClass, E model) {
        for (EventBusObserver<? extends EventBusModel> observer : observers) {
            if (observer.getModelClass().getName().equals(modelClass.getName())) {
                EventBusObserver<E> observerCasted = (EventBusObserver<E>)observer;
                observerCasted.updateModel(model);
            }
        }
    }

    /**
     * Returns the title, suffixed with the next free number when other registered models
     * (with a different key) already use it.
     */
    public <E extends EventBusModel> String computeModelTitle(Class<E> modelClass,
                                                              String defaultTitle,
                                                              String title,
                                                              String key) {
        // Reads through the singleton, not through this, and without taking the lock.
        List<E> models = getInstance().getModels(modelClass);
        if (title == null) {
            title = defaultTitle;
        }
        // With no title and no default, the result is the model count; for example, 2 registered
        // models gives "2".
        if (title == null) {
            return Integer.toString(models == null ? 0 : models.size());
        }
        if (models == null) {
            return title;
        }
        int nbOcc = 0;
        for (E model : models) {
            // Skips the model that has the caller's own key. Any other model whose title begins
            // with the base title can affect the number.
            if (!model.getKey().equals(key) && model.getTitle().startsWith(title)) {
                int nb;
                if (model.getTitle().equals(title)) {
                    nb = 1;
                } else {
                    // Skips the base title plus one separator character. For base "Map", "Map 3"
                    // gives "3", so nb is 3; "Mapping" gives "ing", which fails to parse, so nb is
                    // 0.
                    String remain = model.getTitle().substring(title.length() + 1);
                    try {
                    nb = Integer.parseInt(remain);
                    } catch (NumberFormatException ex) {
                        nb = 0;
                    }
                }
                if (nb > nbOcc) {
                    nbOcc = nb;
                }
            }
        }
        // Example: other models titled "Map" and "Map 3" give nbOcc 3, so the result is "Map 4";
        // only "Map" gives "Map 2".
        if (nbOcc <= 0) {
            return title;
        } else {
            return title + " " + (nbOcc+1);
        }
    }
}
