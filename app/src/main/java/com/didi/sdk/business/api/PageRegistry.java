package com.didi.sdk.business.api;

import android.app.Activity;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** The pages a page-limited order may show on; each part adds its own. */
public final class PageRegistry {
    private static final PageRegistry INSTANCE = new PageRegistry();
    private final Set<Class<?>> allowedPages = new CopyOnWriteArraySet<>();

    public static PageRegistry getInstance() {
        return INSTANCE;
    }

    public void addAllowedPage(Class<? extends Activity> page) {
        allowedPages.add(page);
    }

    public boolean isAllowedOnPage(Activity activity) {
        return activity != null && allowedPages.contains(activity.getClass());
    }
}
