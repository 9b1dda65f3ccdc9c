package com.kf.universal.base.log;

import com.didi.sdk.business.api.LogService;

/** The pay SDK's log: d for debugging, fi for what is kept in the log file. */
public final class LogUtil {
    private LogUtil() {
    }

    public static void d(String tag, String msg) {
        LogService.getInstance().debug(tag, msg);
    }

    public static void fi(String tag, String msg) {
        LogService.getInstance().info(tag, msg);
    }
}
