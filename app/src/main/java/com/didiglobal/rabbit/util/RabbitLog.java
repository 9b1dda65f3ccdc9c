package com.didiglobal.rabbit.util;

import com.didi.sdk.business.api.LogService;

/** Rabbit's log, on the SDK's. */
public final class RabbitLog {
    private RabbitLog() {
    }

    public static void log(String tag, String msg) {
        LogService.getInstance().debug(tag, msg);
    }

    public static void warn(String tag, String msg) {
        LogService.getInstance().warn(tag, msg);
    }
}
