package com.didi.payment.base.utils;

import android.content.Context;

import com.didi.sdk.business.api.ContextProviderService;

/** Reads the pay settings kept in the app's shared preferences. */
public final class SpHelper {
    private SpHelper() {
    }

    public static String getString(String spName, String key, String defValue) {
        return ContextProviderService.getInstance().getAppContext()
                .getSharedPreferences(spName, Context.MODE_PRIVATE).getString(key, defValue);
    }
}
