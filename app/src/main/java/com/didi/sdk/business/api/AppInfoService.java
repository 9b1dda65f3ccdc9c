package com.didi.sdk.business.api;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.peltelin.driver.R;

/**
 * Facts about the app: its package, name, version, icon, whether it is a debug build, and its theme colours.
 */
public final class AppInfoService {
    private static final AppInfoService INSTANCE = new AppInfoService();

    public static AppInfoService getInstance() {
        return INSTANCE;
    }

    private static Application app() {
        return ContextProviderService.getInstance().getApplication();
    }

    public boolean isDebug() {
        return (app().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public String getPackageName() {
        return app().getPackageName();
    }

    /** What the home messages' placeholders are filled with: the app's name. */
    public String formatArgument() {
        return getAppName();
    }

    public String getAppName() {
        return app().getApplicationInfo().loadLabel(app().getPackageManager()).toString();
    }

    public String getAppVersion() {
        try {
            return app().getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public int getAppLauncherIcon() {
        return app().getApplicationInfo().icon;
    }

    public int getHighlightColor() {
        return ContextCompat.getColor(app(), R.color.main_color);
    }

    public String getAppId() {
        return app().getString(R.string.APP_ID);
    }

    /** The business (product) the app serves. */
    public String getProductId() {
        return app().getString(R.string.BIZ_TYPE);
    }

    public String getCompanyId() {
        return app().getString(R.string.COMPANY_ID);
    }

    public String getDeviceId() {
        return com.didichuxing.security.safecollector.DeviceInfoCollector.getDeviceId();
    }

    /** The app's access key id at the pay platform (res/values/pay.xml). */
    public String getAccessKeyId() {
        return app().getString(R.string.PAY_ACCESS_KEY_ID);
    }
}
