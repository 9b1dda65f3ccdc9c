/*
 * Supplies a LifecycleListener without exposing which implementation backs it.
 */
package com.didi.payment.base.hundredtwentyhwnex;

public interface TrackerProvider {

    public LifecycleListener getTracker();
}
