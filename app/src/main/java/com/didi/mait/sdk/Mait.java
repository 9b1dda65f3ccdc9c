package com.didi.mait.sdk;

import android.app.Application;
import android.content.Context;

import com.didi.mait.sdk.report.StatReporter;
import com.didi.mait.sdk.strategy.MaitEnvironment;
import com.didi.mait.sdk.strategy.crash.CrashDetectStrategy;
import com.didi.mait.sdk.strategy.exception.CrashHandlerInstaller;
import com.didi.sdk.business.api.AppInfoService;

/**
 * The module framework's entry: set up once with the app's environment, it chains its crash handler, tells
 * whether the last run crashed and reports its start.
 */
public final class Mait {
    public static String userAgent = "mait-android";
    private static MaitEnvironment environment;

    private Mait() {
    }

    public static synchronized void init(MaitEnvironment env) {
        if (environment != null) {
            return;
        }
        environment = env;
        userAgent = "mait-android " + env.getPackageName();
        CrashHandlerInstaller.install();
        boolean lastCrashed = new CrashDetectStrategy((Application) env.getContext().getApplicationContext())
                .isLastCrashed();
        StatReporter.reportInit(env.getAppName(), AppInfoService.getInstance().getAppVersion(), lastCrashed);
    }

    public static Context getContext() {
        return environment.getContext();
    }
}
