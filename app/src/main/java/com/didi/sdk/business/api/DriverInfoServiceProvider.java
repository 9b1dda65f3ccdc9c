package com.didi.sdk.business.api;

/** The driver's account; for now only who hears the driver sign in and out. */
public interface DriverInfoServiceProvider {
    interface LoginStateChangedListener {
        void onLoginStateChanged(boolean isLogin);
    }
}
