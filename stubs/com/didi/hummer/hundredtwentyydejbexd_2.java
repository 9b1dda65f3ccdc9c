/*
 * Plain stand-in for the Hummer JS engine (com.didi.hummer), which is not had here:  the SDK entry (HummerSDK): keeps each namespace's configuration.
 */
package com.didi.hummer;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class hundredtwentyydejbexd_2 {
    private static final Map<String, hundredtwentymlftd_2> CONFIGS = new ConcurrentHashMap<>();
    private static Context appContext;

    /** init(context, config) */
    public static void hundredtwentyzbpvfm(Context context, hundredtwentymlftd_2 config) {
        appContext = context == null ? null : context.getApplicationContext();
        CONFIGS.put(config.namespace == null ? "" : config.namespace, config);
    }

    public static boolean isInited(String namespace) {
        return appContext != null && CONFIGS.containsKey(namespace == null ? "" : namespace);
    }
}
