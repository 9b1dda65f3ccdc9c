/*
 * Receives longitude, latitude and city id; disabled unless isEnabled is overridden.
 */
package com.sdk.poibase;

import android.content.Context;

public interface LocationCallback {
    void onLocation(Context context, double lng, double lat, String cityId);

    default boolean isEnabled() {
        return false;
    }
}
