package com.didi.sdk.business.api;

import android.provider.Settings;

/** Facts about the device. */
public final class DeviceInfoService {
    private static final DeviceInfoService INSTANCE = new DeviceInfoService();

    public static DeviceInfoService getInstance() {
        return INSTANCE;
    }

    public String getModel() {
        return android.os.Build.MODEL;
    }

    /** The device's fingerprint: its ANDROID_ID. */
    public String getDdfp() {
        return Settings.Secure.getString(ContextProviderService.getInstance().getAppContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }
}
