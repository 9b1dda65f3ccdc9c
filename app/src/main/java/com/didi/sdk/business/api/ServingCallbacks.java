package com.didi.sdk.business.api;

/**
 * What the serving order tells those who follow it.
 */
public interface ServingCallbacks {
    interface ServingCallback {
        int getOrderStatus();
    }
}
