package com.device.config.core;

/** Replacement for the device config library's manager: holds the device config the app sets. */
public final class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();
    private volatile DeviceConfig config;

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public void setConfig(DeviceConfig config) {
        this.config = config;
    }

    public DeviceConfig getConfig() {
        return config;
    }
}
