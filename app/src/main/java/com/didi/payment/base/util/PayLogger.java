package com.didi.payment.base.util;

import com.didi.sdk.business.api.LogService;

/** The pay base's log: module, place and message. */
public final class PayLogger {
    private PayLogger() {
    }

    public static void log(String module, String tag, String msg) {
        LogService.getInstance().info(module + "-" + tag, msg);
    }
}
