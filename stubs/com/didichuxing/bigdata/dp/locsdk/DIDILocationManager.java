/*
 * Replacement for the location SDK's manager (com.didichuxing.bigdata.dp.locsdk) over Android's LocationManager
 * (on the JVM, Robolectric's): fixes of the GPS and network providers, delivered on the main thread.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@SuppressLint("MissingPermission")
public final class DIDILocationManager {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
    private static DIDILocationManager instance;

    private final Context application;
    private final LocationManager manager;
    private final Map<DIDILocationListener, LocationListener> listeners = new ConcurrentHashMap<>();

    private DIDILocationManager(Context context) {
        application = context.getApplicationContext();
        manager = (LocationManager) application.getSystemService(Context.LOCATION_SERVICE);
    }

    /** The manager of the application the context belongs to (one a process; under Robolectric, one a test). */
    public static synchronized DIDILocationManager getInstance(Context context) {
        if (instance == null || instance.application != context.getApplicationContext()) {
            instance = new DIDILocationManager(context);
        }
        return instance;
    }

    /** The newest fix any provider has, or null. */
    public DIDILocation getLastKnownLocation() {
        Location best = null;
        for (String provider : PROVIDERS) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best == null ? null : new DIDILocation(best);
    }

    public void requestLocationUpdates(DIDILocationListener listener, long intervalMs) {
        if (listeners.containsKey(listener)) {
            return;
        }
        LocationListener android = location -> listener.onLocationChanged(new DIDILocation(location));
        for (String provider : PROVIDERS) {
            manager.requestLocationUpdates(provider, intervalMs, 0f, android, Looper.getMainLooper());
        }
        listeners.put(listener, android);
    }

    public void removeLocationUpdates(DIDILocationListener listener) {
        LocationListener android = listeners.remove(listener);
        if (android != null) {
            manager.removeUpdates(android);
        }
    }
}
