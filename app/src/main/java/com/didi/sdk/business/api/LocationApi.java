package com.didi.sdk.business.api;

/**
 * The location types the city lookup works with.
 */
public interface LocationApi {
    interface LocationInfo extends LocationServiceProvider.Location {
    }

    interface CityCallback extends LocationServiceProvider.GetCityIdCallback {
    }

    /** Told the city id when it changes. */
    interface CityListener {
        void onResult(String cityId);
    }

    /** A location listener that needs only the fixes. */
    abstract class SimpleLocationCallback implements LocationServiceProvider.LocationListener {
        public void onLocationChanged(LocationInfo location) {
        }

        @Override
        public final void onLocationChanged(LocationServiceProvider.Location location) {
            onLocationChanged((LocationInfo) location);
        }

        @Override
        public void onLocationError(int type, LocationServiceProvider.LocateErrorInfo info) {
        }

        @Override
        public void onStatusChanged(String provider, int status, String extra) {
        }
    }
}
