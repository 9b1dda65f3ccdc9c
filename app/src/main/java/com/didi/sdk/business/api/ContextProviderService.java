package com.didi.sdk.business.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.peltelin.driver.app.DriverApplication;

/**
 * The app's contexts: the application, and the activity on top (null when none is).
 */
public final class ContextProviderService {
    private static final ContextProviderService INSTANCE = new ContextProviderService();

    public static ContextProviderService getInstance() {
        return INSTANCE;
    }

    public Application getApplication() {
        return DriverApplication.getInstance();
    }

    public Context getAppContext() {
        return getApplication();
    }

    public Activity getCurrentActivity() {
        return ActivityService.getInstance().getCurrentActivity();
    }

    /** The activity on top, else (no page open) the application. */
    public Context getContext() {
        Activity top = getCurrentActivity();
        return top != null ? top : getAppContext();
    }

    /** The home page (MainActivity) while it is alive, else null. */
    public androidx.fragment.app.FragmentActivity getHomePage() {
        return com.peltelin.driver.home.main.MainActivity.alive();
    }
}
