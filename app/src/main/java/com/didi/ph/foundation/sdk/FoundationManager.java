/*
 * Static holder for the Application and configuration, and the entry point that starts the
 * foundation service. init keeps the first non-null config and ignores later ones, but it
 * overwrites the application on every call.
 */
package com.didi.ph.foundation.sdk;

import android.app.Application;

import com.didi.ph.foundation.service.FoundationService;
import com.didi.ph.serviceloader.ServiceLoader;

/**
 * 基础库配置
 */
public class FoundationManager {

    private static Application application;

    private static FoundationConfig config;

    public static void init(Application application) {
        init(application, null);
    }

    public static void init(Application application, FoundationConfig config) {
        FoundationManager.application = application;
        if (FoundationManager.config == null && config != null) {
            FoundationManager.config = config;
        }
        // Every init call loads the service again and calls its init with the current application.
        FoundationService service = ServiceLoader.load(FoundationService.class);
        service.init(application);
    }

    public static Application getApplication() {
        return application;
    }

    public static FoundationConfig getConfig() {
        return config;
    }

}
