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

    /** The driver's uid (none yet: ""). */
    public String getUid() {
        return "";
    }

    /** The driver's login ticket (none yet: ""). */
    public String getTicket() {
        return "";
    }

    /** The driver's access token, the ticket. */
    public String getToken() {
        return getTicket();
    }
}
