/*
 * Copies accuracy, bearing, speed and timestamp from each location into a GpsData and hands it to
 * the static gpsHandler held by SensorDataProcessor. Latitude and longitude are not passed on.
 */
package com.didichuxing.tracklib.checker.location;

import com.didichuxing.tracklib.checker.Checker;
import com.didichuxing.tracklib.checker.CheckerConfig;
import com.didichuxing.tracklib.checker.sensor.SensorDataProcessor;
import com.didichuxing.tracklib.model.Location;
import com.lorsavia.dss.bean.GpsData;

public class GpsChecker implements Checker<Location> {

    @Override
    public void onData(Location location) {
        // Until gpsHandler is set, locations are dropped rather than buffered, so fixes received
        // earlier never reach it.
        if (SensorDataProcessor.gpsHandler == null) {
            return;
        }
        GpsData gps = new GpsData();
        gps.accuracy = location.getAccuracy();
        gps.bearing = location.getBearing();
        // getMSSpeed is the speed in metres per second, as the acceleration checker also treats
        // it.
        gps.speed = location.getMSSpeed();
        gps.timestamp = location.getTimeStamp();
        SensorDataProcessor.gpsHandler.onGpsData(gps);
    }

    @Override
    public void release() {

    }

    @Override
    public void reset() {

    }

    @Override
    public void updateConfig(CheckerConfig config) {

    }

    /**
     * Same bit test as the other location checkers; mask 2 matches any type with that bit set.
     */
    @Override
    public boolean matchesType(int data) {
        return (data & getTypeMask()) != 0;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public int getDataType() {
        return 4;
    }

    @Override
    public int getTypeMask() {
        return 2;
    }
}
