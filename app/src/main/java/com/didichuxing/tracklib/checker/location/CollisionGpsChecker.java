/*
 * Forwards each location's longitude, latitude and timestamp to the shared Collision instance and
 * keeps no state of its own, so reset, release and updateConfig do nothing.
 */
package com.didichuxing.tracklib.checker.location;

import com.didi.idr.Collision;
import com.didichuxing.tracklib.checker.Checker;
import com.didichuxing.tracklib.checker.CheckerConfig;
import com.didichuxing.tracklib.model.Location;

public class CollisionGpsChecker implements Checker<Location> {

    @Override
    public void onData(Location location) {

        Collision.getInstance().pushGps(
                location.getLongitude(),
                location.getLatitude(),
                location.getTimeStamp());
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
     * A checker matches when any bit of the incoming type overlaps the mask: with mask 2, type 3
     * matches and type 1 does not.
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
