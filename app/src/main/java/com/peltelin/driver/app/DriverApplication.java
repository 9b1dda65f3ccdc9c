package com.peltelin.driver.app;

import android.app.Application;

import com.didi.sdk.business.api.ActivityService;
import com.didi.sdk.business.api.AppLifecycle;
import com.didi.sdk.business.api.ServiceFacade;
import com.didichuxing.foundation.spi.ServiceLoader;

/**
 * The program's Application: hands its lifecycle to every ServiceFacade the service registry lists.
 */
public class DriverApplication extends Application {
    private static DriverApplication instance;
    private AppLifecycle appLifecycle;

    public static DriverApplication getInstance() {
        return instance;
    }

    public static android.content.Context getAppContext() {
        return instance;
    }

    /** The privacy permission switch: the toggle privacy_permis (off unless listed). */
    public static PrivacyConfig getPrivacyConfig() {
        return () -> com.didi.sdk.business.api.ToggleService.getInstance().getToggle("privacy_permis").allow();
    }

    public interface PrivacyConfig {
        boolean isEnabled();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(ActivityService.getInstance());
        appLifecycle = new AppLifecycle(this);
        for (ServiceFacade facade : ServiceLoader.load(ServiceFacade.class)) {
            facade.onCreate(appLifecycle);
        }
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            for (ServiceFacade facade : ServiceLoader.load(ServiceFacade.class)) {
                facade.onProcessExit(appLifecycle);
            }
        }));
    }

    @Override
    public void onTerminate() {
        for (ServiceFacade facade : ServiceLoader.load(ServiceFacade.class)) {
            facade.onTerminate(appLifecycle);
        }
        super.onTerminate();
    }
}
