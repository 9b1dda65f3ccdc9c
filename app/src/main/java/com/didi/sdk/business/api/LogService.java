package com.didi.sdk.business.api;

import android.util.Log;

/**
 * The SDK's log: each call takes a message, or a tag and a message, and may end with a Throwable.
 */
public final class LogService {
    private static final String TAG = "LogService";
    private static final LogService INSTANCE = new LogService();

    private LogService() {
    }

    public static LogService getInstance() {
        return INSTANCE;
    }

    public static LogService get() {
        return INSTANCE;
    }

    public static LogService getModeLogger() {
        return INSTANCE;
    }

    public void debug(Object... args) {
        write(Log.DEBUG, args);
    }

    public void info(Object... args) {
        write(Log.INFO, args);
    }

    public void log(Object... args) {
        write(Log.INFO, args);
    }

    public void logInfo(Object... args) {
        write(Log.INFO, args);
    }

    public void i(Object... args) {
        write(Log.INFO, args);
    }

    public void print(Object... args) {
        write(Log.INFO, args);
    }

    public void warn(Object... args) {
        write(Log.WARN, args);
    }

    public void error(Object... args) {
        write(Log.ERROR, args);
    }

    public void e(Object... args) {
        write(Log.ERROR, args);
    }

    public void logError(Object... args) {
        write(Log.ERROR, args);
    }

    public void errorWithTag(Object... args) {
        write(Log.ERROR, args);
    }

    public void printError(Object... args) {
        write(Log.ERROR, args);
    }

    private static void write(int priority, Object[] args) {
        int count = args.length;
        Throwable error = count > 0 && args[count - 1] instanceof Throwable ? (Throwable) args[--count] : null;
        String tag = count > 1 ? String.valueOf(args[0]) : TAG;
        String message = count > 0 ? String.valueOf(args[count - 1]) : "";
        Log.println(priority, tag, error == null ? message : message + '\n' + Log.getStackTraceString(error));
    }
}
