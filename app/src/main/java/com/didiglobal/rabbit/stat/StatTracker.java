package com.didiglobal.rabbit.stat;

import android.os.SystemClock;

/** The time each interceptor of a call takes (its inner ones included). */
public final class StatTracker {
    private StatTracker() {
    }

    public static void begin(Object interceptor, StatContext context) {
        if (context != null) {
            synchronized (context) {
                context.starts.put(interceptor, SystemClock.uptimeMillis());
            }
        }
    }

    public static void end(Object interceptor, StatContext context) {
        if (context != null) {
            synchronized (context) {
                Long start = context.starts.remove(interceptor);
                if (start != null) {
                    context.costs.put(interceptor.getClass().getName(), SystemClock.uptimeMillis() - start);
                }
            }
        }
    }
}
