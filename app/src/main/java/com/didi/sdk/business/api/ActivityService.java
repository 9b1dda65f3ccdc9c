package com.didi.sdk.business.api;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Follows the app's activities: which one is on top, and whether any is started (the app in the foreground).
 * The application registers it as its activity lifecycle callbacks.
 */
public final class ActivityService implements Application.ActivityLifecycleCallbacks {
    private static final ActivityService INSTANCE = new ActivityService();
    private final List<Activity> activities = new ArrayList<>();
    private int startedCount;

    public static ActivityService getInstance() {
        return INSTANCE;
    }

    public Activity getCurrentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public FragmentActivity getTopActivity() {
        Activity top = getCurrentActivity();
        return top instanceof FragmentActivity ? (FragmentActivity) top : null;
    }

    public boolean isForeground() {
        return startedCount > 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedCount++ == 0) {
            AppStateService.getInstance().dispatch(AppStateServiceProvider.STATE_FOREGROUND);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        activities.remove(activity);
        activities.add(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--startedCount == 0) {
            AppStateService.getInstance().dispatch(AppStateServiceProvider.STATE_BACKGROUND);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    /** The launcher activity the manifest names, resolved through PackageManager. */
    @SuppressWarnings("unchecked")
    public Class<? extends Activity> getLauncherPageClz() {
        Application app = ContextProviderService.getInstance().getApplication();
        android.content.Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        try {
            return intent == null || intent.getComponent() == null ? null
                    : (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /** The app's own home page. */
    public Class<? extends Activity> getInnerLauncherPageClz() {
        return com.peltelin.driver.home.main.MainActivity.class;
    }
}
