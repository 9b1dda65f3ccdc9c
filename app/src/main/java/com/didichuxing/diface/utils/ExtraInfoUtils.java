package com.didichuxing.diface.utils;

import org.json.JSONException;
import org.json.JSONObject;

/** The "extra" a face call carries: the keys put to it, as JSON. */
public final class ExtraInfoUtils {
    private static final JSONObject EXTRA = new JSONObject();

    private ExtraInfoUtils() {
    }

    public static synchronized void putKey(String key, String value) {
        try {
            EXTRA.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static synchronized String getExtra() {
        return EXTRA.toString();
    }
}
