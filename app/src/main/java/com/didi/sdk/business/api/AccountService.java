package com.didi.sdk.business.api;

import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/** The driver's account; for now its logout, told to the app as a local broadcast that the login part answers. */
public final class AccountService {
    public static final String ACTION_LOGOUT = "com.didi.sdk.business.api.LOGOUT";
    private static final AccountService INSTANCE = new AccountService();

    public static AccountService getInstance() {
        return INSTANCE;
    }

    /** Logs the driver out; the extras say why (logout_scene). */
    public void logout(Bundle extras) {
        LocalBroadcastManager.getInstance(ContextProviderService.getInstance().getAppContext())
                .sendBroadcast(new Intent(ACTION_LOGOUT).putExtras(extras));
    }
}
