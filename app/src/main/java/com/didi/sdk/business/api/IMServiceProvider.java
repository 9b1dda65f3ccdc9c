package com.didi.sdk.business.api;

/**
 * The in-app messaging between driver and passenger, and the order facts it needs.
 */
public interface IMServiceProvider {
    interface OrderInfoProvider {
        int getProductId();
    }
}
