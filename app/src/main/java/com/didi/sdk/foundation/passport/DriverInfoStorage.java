package com.didi.sdk.foundation.passport;

import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.foundation.passport.hundredtwentyzbpvfm.DriverInfo;

/** What the app learns of the logged-in driver after the login (whether the registration is done), kept with DriverInfo. */
public final class DriverInfoStorage {
    private static final DriverInfoStorage INSTANCE = new DriverInfoStorage();
    private static final String REGISTERED_KEY = "registered";

    public static DriverInfoStorage getInstance() {
        return INSTANCE;
    }

    public void setRegistered(boolean registered) {
        DriverInfo.getInstance(ContextProviderService.getInstance().getAppContext()).putInt(REGISTERED_KEY, registered ? 1 : 0);
    }
}
