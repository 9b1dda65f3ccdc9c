// Replacement for the security SDK's device info collector (outside code, not served), over android.os.Build.
package com.didichuxing.security.safecollector;

import android.os.Build;

public class DeviceInfoCollector {

    public static String getModel() {
        return Build.MODEL;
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
}
