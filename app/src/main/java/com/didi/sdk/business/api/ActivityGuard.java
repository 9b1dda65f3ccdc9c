package com.didi.sdk.business.api;

import android.app.Activity;

/** Whether a page may show an order over it: none, finishing, or gone is excluded. */
public final class ActivityGuard {
    private static final ActivityGuard INSTANCE = new ActivityGuard();

    public static ActivityGuard getInstance() {
        return INSTANCE;
    }

    public boolean isExcluded(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
