// Replacement for the security SDK's collector (outside code, not served): the network type, over ConnectivityManager.
package com.didichuxing.security.safecollector;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class SafeCollector {
    private SafeCollector() {
    }

    /** "WIFI", "MOBILE", … or "NONE" when no network is up. */
    @SuppressWarnings("deprecation")
    public static String getNetType(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info == null || !info.isConnected() ? "NONE" : info.getTypeName();
    }
}
