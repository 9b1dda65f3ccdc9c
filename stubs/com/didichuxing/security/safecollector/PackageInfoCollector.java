// Replacement for the security SDK's package info collector (outside code, not served), over the Context.
package com.didichuxing.security.safecollector;

import android.content.Context;

public class PackageInfoCollector {

    public static String getPackageName(Context context) {
        return context.getApplicationContext().getPackageName();
    }
}
