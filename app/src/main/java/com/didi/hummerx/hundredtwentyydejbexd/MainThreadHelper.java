/*
 * Tells whether the caller is on the main thread and posts Runnables to it through a Handler
 * created on first use. A class-level lock guards that creation, so concurrent first calls make
 * only one Handler.
 */
package com.didi.hummerx.hundredtwentyydejbexd;

import android.os.Handler;
import android.os.Looper;

public class MainThreadHelper {

    private static Handler mainHandler;
    
    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
    
    public static void runOnMainThread(Runnable r) {
        synchronized (MainThreadHelper.class) {
            if (mainHandler == null)
                mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(r);
    }
}
