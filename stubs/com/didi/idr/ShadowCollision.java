/*
 * Plain stand-in for the native collision_detector library (built for Android; it cannot load on the JVM): a
 * Robolectric shadow of Collision's native methods, named in robolectric.properties (Robolectric makes the
 * library load a no-op). The detector keeps the latest GPS fix and, while started, uploads a report through
 * Collision.upload when an acceleration sample passes 4 g, as the engine does on a collision.
 */
package com.didi.idr;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(Collision.class)
public class ShadowCollision {
    private static final double COLLISION_ACC = 4 * 9.80665;

    @RealObject
    private Collision real;
    private String deviceId;
    private boolean started;
    private double longitude;
    private double latitude;

    @Implementation
    protected int startJni(String deviceId) {
        this.deviceId = deviceId;
        started = true;
        return 0;
    }

    @Implementation
    protected int stopJni() {
        started = false;
        return 0;
    }

    @Implementation
    protected long pushGps(double longitude, double latitude, long time) {
        this.longitude = longitude;
        this.latitude = latitude;
        return 0;
    }

    @Implementation
    protected long pushAcc(double accX, double accY, double accZ, long time) throws JSONException {
        if (started && Math.sqrt(accX * accX + accY * accY + accZ * accZ) > COLLISION_ACC) {
            real.upload(new JSONObject().put("deviceId", deviceId).put("time", time)
                    .put("lng", longitude).put("lat", latitude).toString());
        }
        return 0;
    }
}
