package com.didi.sdk.business.api;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * The location facade the app calls.
 */
public final class LocationService {
    private static final LocationService INSTANCE = new LocationService();

    public static LocationService getInstance() {
        return INSTANCE;
    }

    /** The location permission's state: 0 granted, 1 not granted. */
    public int getToggleState() {
        return ContextCompat.checkSelfPermission(ContextProviderService.getInstance().getAppContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ? 0 : 1;
    }
}
