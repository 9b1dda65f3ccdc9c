package com.didi.sdk.business.api;

import android.content.Context;
import android.content.Intent;

import com.didi.sdk.tools.utils.UiUtils;

/** The location settings the driver turns the location on in (the location block's page). */
public final class LocationSettingService {
    private static final LocationSettingService INSTANCE = new LocationSettingService();

    public static LocationSettingService getInstance() {
        return INSTANCE;
    }

    /** Opens the given page, else the system's location settings. */
    public void open(Context context, Intent intent) {
        UiUtils.INSTANCE.show(context, intent);
    }
}
