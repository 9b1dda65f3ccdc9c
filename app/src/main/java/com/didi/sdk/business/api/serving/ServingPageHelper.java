package com.didi.sdk.business.api.serving;

import android.app.Activity;

/** Which pages serve an order: ServingManager's serving pages under the name the tracking asks. */
public final class ServingPageHelper {
    private static final ServingPageHelper INSTANCE = new ServingPageHelper();

    public static ServingPageHelper get() {
        return INSTANCE;
    }

    public boolean isServingPage(Activity activity) {
        return ServingManager.getInstance().isServingPage(activity);
    }
}
