package com.device.config.core;

/** Replacement for the device config library's settings: the server environment the device config is read for. */
public class DeviceConfig {
    private String env;

    public void setEnv(String env) {
        this.env = env;
    }

    public String getEnv() {
        return env;
    }
}
