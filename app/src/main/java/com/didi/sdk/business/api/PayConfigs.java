package com.didi.sdk.business.api;

/** The pay SDK's settings, set once at the start (PayInitHelper). */
public final class PayConfigs {
    private PayConfigs() {
    }

    public interface Config {
        String getAppId();

        String getProductKey();

        String getHost();

        int getPlatform();
    }
}
