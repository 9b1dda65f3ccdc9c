package com.didi.sdk.business.api;

import android.app.Activity;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** Which pages belong to the assistant (the floating window's pages; the app adds them). */
public final class ActivityChecker {
    private static final ActivityChecker INSTANCE = new ActivityChecker();
    private final Set<Class<? extends Activity>> assistantPages = new CopyOnWriteArraySet<>();

    public static ActivityChecker get() {
        return INSTANCE;
    }

    public void addAssistantPage(Class<? extends Activity> page) {
        assistantPages.add(page);
    }

    public boolean isAssistantPage(Activity activity) {
        return activity != null && assistantPages.contains(activity.getClass());
    }
}
