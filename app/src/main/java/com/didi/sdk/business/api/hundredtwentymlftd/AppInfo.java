/*
 * Declares the app, device, location, network and session values that shared code reads.
 * AppInfoManager looks up an implementation of it through ServiceFactory and forwards each call,
 * so callers of the manager need not know which class implements it.
 */
package com.didi.sdk.business.api.hundredtwentymlftd;

import android.app.Activity;
import android.content.Context;

import com.didichuxing.foundation.service.annotation.Service;

@Service
public interface AppInfo {
    public Context getContext();

    public String getAppName();

    public String getAppId();

    public String getVersionName();

    public String getToken();

    public String getAppKey();

    public String getChannel();

    public int getScreenWidth();

    public String getDeviceId();

    public Activity getTopActivity();

    public Activity getForegroundActivity();

    public String getLocale();

    public boolean isOverseas();

    public double getLatitude();

    public double getLongitude();

    public int getNetworkType();

    public String getOsVersion();

    public String getCityId();

    public ILoadingDialogFactory getAppEnv();

    public Session getSession();
}
