// Replacement for the security SDK's device info collector (outside code, not served), over android.os.Build.
package com.didichuxing.security.safecollector;

import android.content.Context;
import android.os.Build;

public class DeviceInfoCollector {

    public static String getModel() {
        return Build.MODEL;
    }

    /** A device id made from the build (the same on every call). */
    public static String getDeviceId() {
        return java.util.UUID.nameUUIDFromBytes((Build.MANUFACTURER + Build.MODEL + Build.FINGERPRINT).getBytes()).toString();
    }

    public static String queryDeviceId() {
        return getDeviceId();
    }

    /** The system's Android id, else the build's device id. */
    public static String queryDeviceId(android.content.Context context) {
        String id = context == null ? null
                : android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        return id == null || id.isEmpty() ? getDeviceId() : id;
    }

    public static String getOsVersion(android.content.Context context) {
        return Build.VERSION.RELEASE;
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /** The app's version code. */
    public static int getAppVersionCode() {
        android.content.Context context = com.didi.sdk.business.api.ContextProviderService.getInstance().getAppContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }
}
