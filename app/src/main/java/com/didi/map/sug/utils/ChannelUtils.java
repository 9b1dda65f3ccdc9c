package com.didi.map.sug.utils;

import android.content.Context;

import com.didi.sdk.business.api.ContextProviderService;

public final class ChannelUtils {
    private ChannelUtils() {
    }

    /** The market the app came from: the package that installed it, "" when installed otherwise. */
    public static String getChannel() {
        Context app = ContextProviderService.getInstance().getAppContext();
        String installer = app == null ? null : app.getPackageManager().getInstallerPackageName(app.getPackageName());
        return installer == null ? "" : installer;
    }
}
