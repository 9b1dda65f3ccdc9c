package com.didi.sdk.business.api;

import android.app.Application;

/**
 * What the application hands to each ServiceFacade: itself, and whether it runs in its main process.
 */
public final class AppLifecycle {
    private final Application application;

    public AppLifecycle(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }

    public boolean isMainProcess() {
        return application.getPackageName().equals(Application.getProcessName());
    }
}
