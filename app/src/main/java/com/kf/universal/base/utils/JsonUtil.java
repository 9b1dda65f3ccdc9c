package com.kf.universal.base.utils;

import com.google.gson.Gson;

public final class JsonUtil {
    private static final Gson GSON = new Gson();

    private JsonUtil() {
    }

    public static <T> T objectFromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }
}
