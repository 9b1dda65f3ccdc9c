package com.didi.safety.god.core;

import android.content.Context;

import com.didi.safety.god.SafetyGodCallback;
import com.didi.safety.god.SafetyGodLocationProvider;
import com.didi.safety.onesdk.StyleConfig;
import com.didi.safety.onesdk.manager.OneSdkManager;

/** The safety checks' (card and car capture) set-up: the capture engine with the app's style, location and host. */
public final class SafetyGod {
    private static SafetyGodLocationProvider locationProvider;
    private static String host;
    private static SafetyGodCallback callback;

    private SafetyGod() {
    }

    public static void init(Context context, SafetyGodLocationProvider provider, String url, int style) {
        OneSdkManager.init(context);
        OneSdkManager.setStyleConfig(new StyleConfig(style));
        locationProvider = provider;
        host = url;
    }

    public static void setCallback(SafetyGodCallback safetyGodCallback) {
        callback = safetyGodCallback;
    }
}
