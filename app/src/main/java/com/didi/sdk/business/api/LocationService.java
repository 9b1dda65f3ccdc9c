package com.didi.sdk.business.api;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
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

    @SuppressLint("MissingPermission")
    public Location getLastLocation() {
        LocationManager manager = (LocationManager) ContextProviderService.getInstance().getAppContext()
                .getSystemService(Context.LOCATION_SERVICE);
        Location last = null;
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (last == null || location.getTime() > last.getTime())) {
                last = location;
            }
        }
        return last;
    }

    public double getLatitude() {
        Location location = getLastLocation();
        return location == null ? 0 : location.getLatitude();
    }

    public double getLongitude() {
        Location location = getLastLocation();
        return location == null ? 0 : location.getLongitude();
    }
}
