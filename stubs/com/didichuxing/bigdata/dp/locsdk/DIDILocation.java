/*
 * Replacement for the location SDK's fix (com.didichuxing.bigdata.dp.locsdk): an android.location.Location
 * as Android's LocationManager gives it (WGS84 coordinates).
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.location.Location;

public class DIDILocation {
    public static final int COORDINATE_TYPE_WGS84 = 0;

    private final Location location;

    public DIDILocation(Location location) {
        this.location = location;
    }

    public double getLatitude() {
        return location.getLatitude();
    }

    public double getLongitude() {
        return location.getLongitude();
    }

    public float getAccuracy() {
        return location.getAccuracy();
    }

    public double getAltitude() {
        return location.getAltitude();
    }

    public float getSpeed() {
        return location.getSpeed();
    }

    public long getTime() {
        return location.getTime();
    }

    public long getElapsedRealtime() {
        return location.getElapsedRealtimeNanos() / 1_000_000;
    }

    public String getProvider() {
        return location.getProvider();
    }

    public int getCoordinateType() {
        return COORDINATE_TYPE_WGS84;
    }

    public float getBearing() {
        return location.getBearing();
    }

    /** The address the fix carries in its extras ("address"), if any. */
    public String getAddress() {
        return location.getExtras() == null ? null : location.getExtras().getString("address");
    }
}
