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

    private final AccessState accessState = new AccessState();

    /** Whether the driver's account is admitted (the login part sets it); not before. */
    public AccessState getAccessState() {
        return accessState;
    }

    public static final class AccessState {
        private volatile boolean accessed;

        public boolean isAccessed() {
            return accessed;
        }

        public void setAccessed(boolean accessed) {
            this.accessed = accessed;
        }
    }
}
