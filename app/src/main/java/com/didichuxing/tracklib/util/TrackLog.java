package com.didichuxing.tracklib.util;

import com.didi.sdk.business.api.LogService;

public class TrackLog {

    public static void i(String tag, String msg) {
        LogService.getInstance().i(tag, msg);
    }

    public static void d(String tag, String msg) {
        LogService.getInstance().debug(tag, msg);
    }
}
