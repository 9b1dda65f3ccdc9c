package com.didi.sdk.business.api;

/** The configurations the app hands the SDK's services at the start. */
public final class ServiceConfig {
    private static final ServiceConfig INSTANCE = new ServiceConfig();
    private volatile PayConfigs.Config payConfig;

    public static ServiceConfig getInstance() {
        return INSTANCE;
    }

    public ServiceConfig setPayConfig(PayConfigs.Config config) {
        this.payConfig = config;
        return this;
    }

    public PayConfigs.Config getPayConfig() {
        return payConfig;
    }
}
