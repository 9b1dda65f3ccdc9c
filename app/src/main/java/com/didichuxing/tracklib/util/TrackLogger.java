package com.didichuxing.tracklib.util;

public class TrackLogger {

    public static void log(String msg) {
        TrackLog.d("Tracker", msg);
    }
}
