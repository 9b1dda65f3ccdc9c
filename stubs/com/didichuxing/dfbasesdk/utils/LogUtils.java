/*
 * Replacement for the face SDKs' base library (com.didichuxing.dfbasesdk) over android.util.Log.
 */
package com.didichuxing.dfbasesdk.utils;

import android.util.Log;

public final class LogUtils {
    private static final String TAG = "dfbasesdk";

    private LogUtils() {
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void log(String message) {
        d(message);
    }

    public static void e(Throwable e) {
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }

    public static void logException(Throwable e) {
        e(e);
    }
}
