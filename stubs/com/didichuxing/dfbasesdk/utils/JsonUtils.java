/*
 * Replacement for the face SDKs' base library (com.didichuxing.dfbasesdk): JSON over Gson.
 */
package com.didichuxing.dfbasesdk.utils;

import com.google.gson.Gson;

public final class JsonUtils {
    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }
}
