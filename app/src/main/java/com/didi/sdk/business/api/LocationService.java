package com.didi.sdk.business.api;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import com.didichuxing.foundation.spi.ServiceLoader;

/**
 * The location facade the app calls: the last fix, its listeners, the city id, and whether a fix can be had.
 */
public final class LocationService {
    private static final LocationService INSTANCE = new LocationService();
    private final LocationServiceProvider provider = ServiceLoader.load(LocationServiceProvider.class).get();

    public static LocationService getInstance() {
        return INSTANCE;
    }

    public void init(LocationConfig config) {
        provider.init(config);
    }

    public LocationConfig getLocationConfig() {
        return provider.getLocationConfig();
    }

    public LocationApi.LocationInfo getLastLocation() {
        return provider.getLastLocation();
    }

    public double getLatitude() {
        LocationApi.LocationInfo location = getLastLocation();
        return location == null ? 0 : location.getLatitude();
    }

    public double getLongitude() {
        LocationApi.LocationInfo location = getLastLocation();
        return location == null ? 0 : location.getLongitude();
    }

    public String getCityId() {
        return provider.getCityId();
    }

    public void refreshLocation(LocationServiceProvider.LocationListener listener) {
        provider.refreshLocation(listener);
    }

    public void addListener(LocationServiceProvider.LocationListener listener) {
        provider.addListener(listener);
    }

    public void removeListener(LocationServiceProvider.LocationListener listener) {
        provider.removeListener(listener);
    }

    /** The location permission's state: 0 granted, 1 not granted. */
    public int getToggleState() {
        return ContextCompat.checkSelfPermission(app(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED ? 0 : 1;
    }

    /** Whether the device's location is switched on. */
    public boolean isEnabled() {
        return ((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).isLocationEnabled();
    }

    private static Context app() {
        return ContextProviderService.getInstance().getAppContext();
    }
}
