package com.didi.map.sug.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.didichuxing.bigdata.dp.locsdk.DIDILocation;

public final class LocationUtils {
    private LocationUtils() {
    }

    /** The newest fix the GPS or network provider has, or null. */
    @SuppressLint("MissingPermission")
    public static DIDILocation getLastLocation(Context context) {
        if (context == null) {
            return null;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location location = manager == null ? null : manager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best == null ? null : new DIDILocation(best);
    }
}
