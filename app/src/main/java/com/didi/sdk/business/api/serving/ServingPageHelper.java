package com.didi.sdk.business.api.serving;

import android.app.Activity;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** Which pages serve an order (the app adds its serving pages). */
public final class ServingPageHelper {
    private static final ServingPageHelper INSTANCE = new ServingPageHelper();
    private final Set<Class<? extends Activity>> servingPages = new CopyOnWriteArraySet<>();

    public static ServingPageHelper get() {
        return INSTANCE;
    }

    public void addServingPage(Class<? extends Activity> page) {
        servingPages.add(page);
    }

    public boolean isServingPage(Activity activity) {
        return activity != null && servingPages.contains(activity.getClass());
    }
}
