package com.didiglobal.carrot.util;

import com.didi.sdk.business.api.LogService;

/** Carrot's log, on the SDK's. */
public final class Logger {
    private Logger() {
    }

    public static void d(String tag, String msg) {
        LogService.getInstance().debug(tag, msg);
    }

    public static void w(String tag, String msg) {
        LogService.getInstance().warn(tag, msg);
    }

    public static void e(String tag, String msg, Throwable throwable) {
        LogService.getInstance().error(tag, msg, throwable);
    }
}
