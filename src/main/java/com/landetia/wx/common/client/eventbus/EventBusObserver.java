/*
 * Receives the models of one class from EventBusRegistry.
 */
package com.landetia.wx.common.client.eventbus;

public interface EventBusObserver<T extends EventBusModel> {
    Class<T> getModelClass();
    void updateModel(T model);
    void removeModel(T model);
}
