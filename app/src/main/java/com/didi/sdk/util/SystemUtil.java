package com.didi.sdk.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.didi.sdk.business.api.ContextProviderService;

/** Facts of the device. */
public final class SystemUtil {
    private SystemUtil() {
    }

    /** The device's IMEI; "" when the app may not read it. */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI() {
        try {
            TelephonyManager telephony = (TelephonyManager) ContextProviderService.getInstance().getAppContext()
                    .getSystemService(Context.TELEPHONY_SERVICE);
            String imei = telephony.getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }

    /** Called by the SDKs before they ask; the facts come from the app context ContextProviderService holds. */
    public static void init(Context context) {
    }
}
