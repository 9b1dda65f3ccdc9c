package com.didi.payment.base.utils;

import com.didi.sdk.business.api.LogService;

/** The pay base's error log: module, place, message and cause. */
public final class LogUtil {
    private LogUtil() {
    }

    public static void error(String module, String tag, String msg, Throwable e) {
        LogService.getInstance().error(module + "-" + tag, msg, e);
    }
}
