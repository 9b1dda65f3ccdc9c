package com.didi.sdk.business.api;

/** The driver's account, for now only the phone (none yet: ""); the full facade is written with the login part. */
public final class DriverInfoService {
    private static final DriverInfoService INSTANCE = new DriverInfoService();

    public static DriverInfoService getInstance() {
        return INSTANCE;
    }

    public String getPhone() {
        return "";
    }

    public String getUid() {
        return "";
    }

    public String getToken() {
        return "";
    }

    private final java.util.List<DriverInfoServiceProvider.LoginStateChangedListener> loginStateListeners =
            new java.util.concurrent.CopyOnWriteArrayList<>();

    public void addLoginStateChangedListener(DriverInfoServiceProvider.LoginStateChangedListener listener) {
        loginStateListeners.add(listener);
    }

    public void removeLoginStateChangedListener(DriverInfoServiceProvider.LoginStateChangedListener listener) {
        loginStateListeners.remove(listener);
    }
}
