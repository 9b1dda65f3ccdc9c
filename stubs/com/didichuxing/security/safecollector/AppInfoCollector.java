// Replacement for the security SDK's app info collector (outside code, not served), over the Context.
package com.didichuxing.security.safecollector;

import android.content.Context;

public final class AppInfoCollector {
    private AppInfoCollector() {
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
