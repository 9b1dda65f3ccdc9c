package com.peltelin.driver.util;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

/** Keeps the app and the provider of the "back to the app" view shown when navigation leaves the app. */
public final class NavBackHelper {
    private static final NavBackHelper INSTANCE = new NavBackHelper();
    private Application application;
    private ViewProvider viewProvider;

    public static NavBackHelper getInstance() {
        return INSTANCE;
    }

    public void register(Application application, ViewProvider viewProvider) {
        this.application = application;
        this.viewProvider = viewProvider;
    }

    /** Answers the nav-back view's layout and its text view for a style (-1 / null: none). */
    public interface ViewProvider {
        int getLayoutId(int style);

        TextView findTextView(int style, View layoutView);
    }
}
