package com.peltelin.driver.app;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;

import com.didi.sdk.business.api.ActivityService;
import com.didi.sdk.business.api.AppInfoService;
import com.didi.sdk.business.api.DriverInfoService;
import com.didi.sdk.business.api.LocationService;
import com.didi.sdk.business.api.hundredtwentymlftd.AppInfo;
import com.didi.sdk.business.api.hundredtwentymlftd.ILoadingDialogFactory;
import com.didi.sdk.business.api.hundredtwentymlftd.Session;
import com.kf.sdk.resources.SdkConfig;

import java.util.Locale;
import java.util.UUID;

/**
 * The app, device and session facts the SDK asks AppInfoManager for, from what the program has.
 */
public final class DriverAppInfo implements AppInfo {
    private final Session session = new Session(UUID.randomUUID().toString());

    @Override
    public Context getContext() {
        return DriverApplication.getInstance();
    }

    @Override
    public String getAppName() {
        return AppInfoService.getInstance().getAppName();
    }

    @Override
    public String getAppId() {
        return com.peltelin.driver.AppInfo.applicationId;
    }

    @Override
    public String getVersionName() {
        return com.peltelin.driver.AppInfo.versionName;
    }

    /** The signed-in driver's ticket. */
    @Override
    public String getToken() {
        return DriverInfoService.getInstance().getToken();
    }

    /** The app has no key of its own. */
    @Override
    public String getAppKey() {
        return "";
    }

    @Override
    public String getChannel() {
        return SdkConfig.CHANNEL;
    }

    @Override
    public int getScreenWidth() {
        return getContext().getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public String getDeviceId() {
        return Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @Override
    public Activity getTopActivity() {
        return ActivityService.getInstance().getCurrentActivity();
    }

    @Override
    public Activity getForegroundActivity() {
        return ActivityService.getInstance().isForeground() ? getTopActivity() : null;
    }

    @Override
    public String getLocale() {
        return Locale.getDefault().toString();
    }

    /** The service runs in the mainland only. */
    @Override
    public boolean isOverseas() {
        return false;
    }

    @Override
    public double getLatitude() {
        return LocationService.getInstance().getLatitude();
    }

    @Override
    public double getLongitude() {
        return LocationService.getInstance().getLongitude();
    }

    /** The ConnectivityManager type of the active network, -1 without one. */
    @Override
    public int getNetworkType() {
        NetworkInfo info = ((ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        return info == null || !info.isConnected() ? -1 : info.getType();
    }

    @Override
    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    @Override
    public String getCityId() {
        return LocationService.getInstance().getCityId();
    }

    /** The app has no loading dialog factory. */
    @Override
    public ILoadingDialogFactory getAppEnv() {
        return null;
    }

    @Override
    public Session getSession() {
        return session;
    }
}
