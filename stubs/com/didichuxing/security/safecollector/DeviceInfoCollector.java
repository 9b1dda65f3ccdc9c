// Replacement for the security SDK's device info collector (outside code, not served), over android.os.Build.
package com.didichuxing.security.safecollector;

import android.os.Build;

public class DeviceInfoCollector {

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }
}
