/*
 * Wraps one shared Handler bound to the main Looper, created when the class loads. Any thread can
 * use it to post, delay, reschedule or cancel Runnables, which then run on the main thread. Every
 * method checks the handler for null first and then returns false or does nothing.
 */
package com.didi.hummerx.hundredtwentyydejbexd;

import android.os.Handler;
import android.os.Looper;

public class HandlerHelper {

    private static Handler handler = new Handler(Looper.getMainLooper());
    private static Object lock = new Object();

    public static final boolean postToMainThread(Runnable runnable) {
        return handler == null ? false : handler.post(runnable);
    }

    public static final boolean postToMainThreadDelayed(Runnable runnable, long delayMillis) {
        return handler == null ? false : handler.postDelayed(runnable, delayMillis);
    }

    public static final Handler getHandler() {
        return handler;
    }

    /**
     * Pending posts of r are removed before the new post, so each call leaves exactly one pending
     * run of r and pushes it later instead of stacking runs.
     */
    public static final boolean removeAndPostDelayed(Runnable r, long delayMillis) {
        if (handler == null) {
            return false;
        }
        handler.removeCallbacks(r);
        return handler.postDelayed(r, delayMillis);
    }

    public static void removeCallbacks(Runnable r) {
        if (handler != null) {
            handler.removeCallbacks(r);
        }
    }

    /**
     * Under Handler's contract, a null token clears every pending callback and message on this
     * handler.
     */
    public static void removeCallbacksAndMessages(Object token) {
        if (handler != null) {
            handler.removeCallbacksAndMessages(token);
        }
    }
}
