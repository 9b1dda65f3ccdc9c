package com.didi.sdk.business.api;

/** The logged-in user as the security SDK asks for it: DriverInfoService's phone, uid and ticket. */
public final class UserInfo {
    private static final UserInfo INSTANCE = new UserInfo();

    public static UserInfo getInstance() {
        return INSTANCE;
    }

    public String getPhone() {
        return DriverInfoService.getInstance().getPhone();
    }

    public String getUid() {
        return DriverInfoService.getInstance().getUid();
    }

    public String getTicket() {
        return DriverInfoService.getInstance().getToken();
    }
}
