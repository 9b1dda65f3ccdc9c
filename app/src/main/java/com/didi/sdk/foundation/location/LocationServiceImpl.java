package com.didi.sdk.foundation.location;

import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.business.api.LocationApi;
import com.didi.sdk.business.api.LocationConfig;
import com.didi.sdk.business.api.LocationServiceProvider;
import com.didi.sdk.business.api.LogService;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationListener;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationManager;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The location service over the location SDK: follows the fixes once set up (or once someone listens), hands
 * each to the listeners, and starts the city lookup ({@link CityLocationManager}).
 */
@ServiceProvider(LocationServiceProvider.class)
public final class LocationServiceImpl implements LocationServiceProvider, DIDILocationListener {
    private static final long INTERVAL_MS = 1000;

    private volatile LocationConfig config;
    private final Set<LocationListener> listeners = Collections.newSetFromMap(new ConcurrentHashMap<>());
    private final Set<LocationListener> once = Collections.newSetFromMap(new ConcurrentHashMap<>());

    private static DIDILocationManager manager() {
        return DIDILocationManager.getInstance(ContextProviderService.getInstance().getAppContext());
    }

    @Override
    public void init(LocationConfig config) {
        this.config = config;
        start();
        CityLocationManager.getInstance();
    }

    @Override
    public LocationConfig getLocationConfig() {
        return config;
    }

    @Override
    public LocationApi.LocationInfo getLastLocation() {
        DIDILocation location = manager().getLastKnownLocation();
        return location == null ? null : new LocationInfoAdapter(location);
    }

    @Override
    public void refreshLocation(LocationListener listener) {
        once.add(listener);
        start();
    }

    @Override
    public void addListener(LocationListener listener) {
        listeners.add(listener);
        start();
    }

    @Override
    public void removeListener(LocationListener listener) {
        listeners.remove(listener);
        once.remove(listener);
    }

    @Override
    public String getCityId() {
        return CityLocationManager.getInstance().getCityId();
    }

    @Override
    public void onLocationChanged(DIDILocation location) {
        LocationApi.LocationInfo info = new LocationInfoAdapter(location);
        for (LocationListener listener : once) {
            once.remove(listener);
            listener.onLocationChanged(info);
        }
        for (LocationListener listener : listeners) {
            listener.onLocationChanged(info);
        }
    }

    // Without the location permission there are no fixes yet: the next listener starts them again
    private void start() {
        try {
            manager().requestLocationUpdates(this, INTERVAL_MS);
        } catch (SecurityException e) {
            LogService.getInstance().warn("LocationServiceImpl", "No location permission yet", e);
        }
    }
}
