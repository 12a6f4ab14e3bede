/*
 * Model that EventBusRegistry stores and deduplicates by key.
 */
package com.landetia.wx.common.client.eventbus;

public interface EventBusModel {
    String getTitle();
    String getKey();
}
