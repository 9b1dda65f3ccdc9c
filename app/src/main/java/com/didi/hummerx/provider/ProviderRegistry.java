/*
 * Keeps two static maps keyed by name: one holds Provider objects and the other holds string
 * values. register and lookup use the first map, and putValue and getValue use the second. Reusing
 * a name replaces the old entry, and an unknown name returns null.
 */
package com.didi.hummerx.provider;

import com.didi.ph.foundation.common.provider.Provider;

import java.util.HashMap;
import java.util.Map;

public class ProviderRegistry {

    private static Map<String, Provider> providers = new HashMap<>();
    private static Map<String, String> values = new HashMap<>();

    public static void register(String name, Provider provider) {
        providers.put(name, provider);
    }

    public static Provider lookup(String name) {
        return providers.get(name);
    }

    public static void putValue(String key, String value) {
        values.put(key, value);
    }

    public static String getValue(String key) {
        return values.get(key);
    }

}
