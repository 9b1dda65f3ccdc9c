package com.didi.sdk.business.api;

import android.content.Context;
import android.os.Bundle;

import com.didi.sdk.foundation.passport.sdk.login.DriverLoginSdk;
import com.didi.sdk.foundation.passport.util.PassportTrackUtil;

/** The driver's account actions the app calls: whether logged in, logout, and changing the phone or password. */
public final class AccountService {
    private static final AccountService INSTANCE = new AccountService();

    public static AccountService getInstance() {
        return INSTANCE;
    }

    public boolean isLoggedIn() {
        return DriverLoginSdk.isLoggedIn();
    }

    /** Logs out; the bundle's logout_scene says why (tracked). */
    public void logout(Bundle bundle) {
        PassportTrackUtil.trackLogoutEvent(bundle == null ? 0 : bundle.getInt("logout_scene"), null);
        DriverLoginSdk.logout(ContextProviderService.getInstance().getContext());
    }

    public void changePhoneNumber() {
        DriverLoginSdk.updatePhoneNumber(ContextProviderService.getInstance().getContext(), null);
    }

    public void modifyPassword(Context context) {
        DriverLoginSdk.updatePassword(context, null);
    }
}
