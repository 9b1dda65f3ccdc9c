package com.kf.universal.base.log;

import com.didi.sdk.business.api.LogService;

/** The pay module's log (only what the hybrid module calls). */
public final class LogUtil {
    private LogUtil() {
    }

    /** Logs to the log file. */
    public static void fi(String tag, String msg) {
        LogService.getInstance().info(tag, msg);
    }
}
