package com.sdk.poibase;

import com.didi.sdk.business.api.LogService;

import java.util.Locale;

/** The POI SDK's log. */
public final class PoiLog {
    private PoiLog() {
    }

    public static void log(String tag, String format, Object... args) {
        LogService.getInstance().info(tag, String.format(Locale.US, format, args));
    }
}
