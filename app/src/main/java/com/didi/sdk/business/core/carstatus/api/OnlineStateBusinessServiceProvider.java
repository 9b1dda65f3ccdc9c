package com.didi.sdk.business.core.carstatus.api;

/**
 * The driver's online state and the businesses registered for it (only what the app's set-up calls so far; the
 * car-status part writes the rest).
 */
public interface OnlineStateBusinessServiceProvider {
    boolean isOnline();

    void register(ServiceType type);

    enum ServiceType {
        DEFAULT;

        public static ServiceType getDefault() {
            return DEFAULT;
        }
    }
}
