package com.didi.sdk.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/** The ids of this device, as the push connection reports them. */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    /** The main id (ANDROID_ID) and the second id (the hardware's name). */
    public static String[] getDeviceIds(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return new String[]{androidId, Build.HARDWARE};
    }

    public static String getSerial(Context context) {
        return Build.UNKNOWN;
    }
}
