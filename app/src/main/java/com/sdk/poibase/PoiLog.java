package com.sdk.poibase;

import com.didi.sdk.business.api.LogService;

import java.io.File;
import java.util.Locale;

/** The POI SDK's log: to the app's log, and to a daily file (FileLogger) once a folder is given. */
public final class PoiLog {
    private static FileLogger fileLogger;

    private PoiLog() {
    }

    public static synchronized void setLogDir(File dir) {
        fileLogger = dir == null ? null : new FileLogger(dir);
    }

    public static synchronized void log(String tag, String format, Object... args) {
        LogService.getInstance().info(tag, String.format(Locale.US, format, args));
        if (fileLogger != null) {
            fileLogger.info(tag + " " + format, args);
        }
    }
}
