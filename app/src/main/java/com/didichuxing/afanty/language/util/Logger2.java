/*
 * Writes info and error messages to logcat under the shared omegasdk tag.
 */
package com.didichuxing.afanty.language.util;

import android.util.Log;

public class Logger2 {

    public static void info(String msg) {
        Log.i(Constants.TAG_OMEGA_SDK, msg);
    }

    public static void error(String msg) {
        Log.e(Constants.TAG_OMEGA_SDK, msg);
    }
}
