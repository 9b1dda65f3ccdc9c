package com.didi.aoe.biz.common.thread;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts and removes runnables on the main looper.
 */
public class MainThread {
    private static Object lock = new Object();
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final boolean post(Runnable r) {
        if (mainHandler == null) {
            return false;
        }
        return mainHandler.post(r);
    }

    public static final boolean postDelayed(Runnable r, long delayMillis) {
        if (mainHandler == null) {
            return false;
        }
        return mainHandler.postDelayed(r, delayMillis);
    }

    public static final Handler getMainHandler() {
        return mainHandler;
    }

    public static final boolean replaceDelayed(Runnable r, long delayMillis) {
        if (mainHandler == null) {
            return false;
        }
        mainHandler.removeCallbacks(r);
        return mainHandler.postDelayed(r, delayMillis);
    }

    public static void removeCallbacks(Runnable r) {
        if (mainHandler != null) {
            mainHandler.removeCallbacks(r);
        }
    }
}
