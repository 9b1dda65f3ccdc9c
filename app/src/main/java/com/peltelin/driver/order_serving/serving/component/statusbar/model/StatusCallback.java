/*
 * Callback receiving typed data updates or a bare refresh signal.
 */
package com.peltelin.driver.order_serving.serving.component.statusbar.model;

public interface StatusCallback<T> {

    void onUpdate(T data);

    void onRefresh();
}
