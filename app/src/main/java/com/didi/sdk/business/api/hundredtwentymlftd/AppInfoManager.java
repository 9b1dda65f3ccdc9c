/*
 * Gives one process-wide AppInfo that looks up the real implementation once, when the instance is
 * built, and then forwards every getter to it. When the lookup yields nothing, each method returns
 * a fixed default instead of throwing: null for objects and strings, 0 for ints, 0.0 for
 * coordinates and false for isOverseas.
 */
package com.didi.sdk.business.api.hundredtwentymlftd;

import android.app.Activity;
import android.content.Context;

import com.didichuxing.foundation.service.ServiceFactory;

/**
 * Forwards every call to the registered {@link AppInfo} service, if any.
 */
public final class AppInfoManager implements AppInfo {

    /**
     * INSTANCE is built when getInstance first touches this holder class, and class initialization
     * runs once even if threads race, so the service lookup happens exactly once.
     */
    private static final class SingletonHolder {
        static final AppInfoManager INSTANCE = new AppInfoManager();
    }

    public static final AppInfoManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Set at construction and never refreshed, so this instance never sees an implementation
     * registered after the first getInstance call.
     */
    private final AppInfo delegate;

    private AppInfoManager() {
        // getService() can return null, which is why every method checks delegate before
        // forwarding.
        delegate = ServiceFactory.createService(AppInfo.class).getService();
    }

    @Override
    public final Context getContext() {
        return delegate != null ? delegate.getContext() : null;
    }

    @Override
    public final String getAppName() {
        return delegate != null ? delegate.getAppName() : null;
    }

    @Override
    public final String getAppId() {
        return delegate != null ? delegate.getAppId() : null;
    }

    @Override
    public final String getVersionName() {
        return delegate != null ? delegate.getVersionName() : null;
    }

    @Override
    public final String getToken() {
        return delegate != null ? delegate.getToken() : null;
    }

    @Override
    public final String getAppKey() {
        return delegate != null ? delegate.getAppKey() : null;
    }

    @Override
    public final String getChannel() {
        return delegate != null ? delegate.getChannel() : null;
    }

    @Override
    public final int getScreenWidth() {
        // A missing service gives a width of 0, which callers cannot tell apart from a real width
        // of 0.
        return delegate != null ? delegate.getScreenWidth() : 0;
    }

    @Override
    public final String getDeviceId() {
        return delegate != null ? delegate.getDeviceId() : null;
    }

    @Override
    public final Activity getTopActivity() {
        return delegate != null ? delegate.getTopActivity() : null;
    }

    @Override
    public final Activity getForegroundActivity() {
        return delegate != null ? delegate.getForegroundActivity() : null;
    }

    @Override
    public final String getLocale() {
        return delegate != null ? delegate.getLocale() : null;
    }

    @Override
    public final boolean isOverseas() {
        return null != delegate && delegate.isOverseas();
    }

    @Override
    public final double getLatitude() {
        // Without a service both coordinates fall back to 0.0, which is also a valid point, so
        // 0.0/0.0 alone does not prove that the service is present.
        return delegate != null ? delegate.getLatitude() : 0.0;
    }

    @Override
    public final double getLongitude() {
        return delegate != null ? delegate.getLongitude() : 0.0;
    }

    @Override
    public final int getNetworkType() {
        return delegate != null ? delegate.getNetworkType() : 0;
    }

    @Override
    public final String getOsVersion() {
        return delegate != null ? delegate.getOsVersion() : null;
    }

    @Override
    public final String getCityId() {
        return delegate != null ? delegate.getCityId() : null;
    }

    @Override
    public final ILoadingDialogFactory getAppEnv() {
        return delegate != null ? delegate.getAppEnv() : null;
    }

    @Override
    public final Session getSession() {
        return delegate != null ? delegate.getSession() : null;
    }
}
