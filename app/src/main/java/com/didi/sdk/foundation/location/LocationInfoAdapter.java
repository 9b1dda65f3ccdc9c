/*
 * Adapts a DIDILocation to the LocationApi.LocationInfo interface by delegating each getter to the
 * wrapped object, with getElapsedTime reading elapsed realtime and getDirection reading bearing.
 * getLocation hands back the raw DIDILocation for callers that need fields the interface lacks.
 */
package com.didi.sdk.foundation.location;

import com.didi.sdk.business.api.LocationApi;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;

/**
 * 定位信息实现
 *
 */
final class LocationInfoAdapter implements LocationApi.LocationInfo {

    private final DIDILocation location;

    public LocationInfoAdapter(DIDILocation location) {
        this.location = location;
    }

    @Override
    public Object getLocation() {
        return location;
    }

    @Override
    public double getLatitude() {
        return location.getLatitude();
    }

    @Override
    public double getLongitude() {
        return location.getLongitude();
    }

    @Override
    public float getAccuracy() {
        return location.getAccuracy();
    }

    @Override
    public double getAltitude() {
        return location.getAltitude();
    }

    @Override
    public float getSpeed() {
        return location.getSpeed();
    }

    @Override
    public long getTime() {
        return location.getTime();
    }

    @Override
    public long getElapsedTime() {
        return location.getElapsedRealtime();
    }

    @Override
    public String getProvider() {
        return location.getProvider();
    }

    /**
     * Coordinate type codes are remapped to LocationApi's location type values, and any code other
     * than 0 or 1 falls into 1.
     */
    @Override
    public int getLocationType() {
        // 0 -> 4, 1 -> 2, 其他 -> 1
        switch (location.getCoordinateType()) {
            case 0:
                return 4;
            case 1:
                return 2;
            default:
                return 1;
        }
    }

    @Override
    public float getDirection() {
        return location.getBearing();
    }

    @Override
    public String getAddress() {
        return location.getAddress();
    }

    @Override
    public boolean isGps() {
        // The literal comes first, so a null provider yields false instead of throwing.
        return "gps".equals(location.getProvider());
    }

}
