/*
 * Offers logging calls for the verbose, debug, info, warning and error levels and for events, all
 * with empty bodies. Every call returns at once and produces no output.
 */
package com.didi.hummerx.hundredtwentyydejbexd;

public class NoopLogger {

    private static final boolean ENABLED = false;

    public static void logVerbose(String tag, String msg) {
    }

    public static void logDebug(String tag, String msg) {
    }

    public static void logInfo(String tag, String msg) {
    }

    public static void logWarning(String tag, String msg) {
    }

    public static void logError(String tag, String msg) {
    }

    public static void logEvent(String tag, String event) {
    }
}
