/*
 * Static facade over DeviceInfoCollector that cannot be instantiated. getDeviceId with no argument
 * calls the collector's getDeviceId, while the Context overload calls queryDeviceId, so the two
 * reach different collector methods.
 */
package com.didi.sdk.audiorecorder.hundredtwentyydejbexd;

import android.content.Context;

import com.didichuxing.security.safecollector.DeviceInfoCollector;

public final class DeviceIdProvider {

    private static volatile String cachedId;
    private static volatile String cachedDeviceId;

    private DeviceIdProvider() {}

    public static String getDeviceId() {
        return DeviceInfoCollector.getDeviceId();
    }

    public static String getDeviceId(Context context) {
        return DeviceInfoCollector.queryDeviceId(context);
    }

    private static String fetchDeviceId() {
        return DeviceInfoCollector.queryDeviceId();
    }
}
