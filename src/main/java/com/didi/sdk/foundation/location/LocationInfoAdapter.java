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
        return location.hundredtwentycxeegmgmh();
    }

    @Override
    public double getLongitude() {
        return location.hundredtwentyhwnex();
    }

    @Override
    public float getAccuracy() {
        return location.hundredtwentyzbpvfm();
    }

    @Override
    public double getAltitude() {
        return location.hundredtwentyydejbexd();
    }

    @Override
    public float getSpeed() {
        return location.hundredtwentycmmion();
    }

    @Override
    public long getTime() {
        return location.hundredtwentylcyvtam();
    }

    @Override
    public long getElapsedTime() {
        return location.hundredtwentyinxgyo();
    }

    @Override
    public String getProvider() {
        return location.hundredtwentywcaacsk();
    }

    @Override
    public int getLocationType() {
        // 0 -> 4, 1 -> 2, 其他 -> 1
        switch (location.hundredtwentymowojvzg()) {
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
        return location.hundredtwentymlftd();
    }

    @Override
    public String getAddress() {
        return location.hundredtwentyhwcdalgb();
    }

    @Override
    public boolean isGps() {
        return "gps".equals(location.hundredtwentywcaacsk());
    }

}
