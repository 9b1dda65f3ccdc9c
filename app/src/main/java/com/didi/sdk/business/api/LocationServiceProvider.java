package com.didi.sdk.business.api;

/**
 * The location service: the driver's fixes, their listeners and the city they are in. Its implementation is found
 * through the service registry; the app calls it through {@link LocationService}.
 */
public interface LocationServiceProvider {
    void init(LocationConfig config);

    LocationConfig getLocationConfig();

    /** The newest fix, or null before any. */
    LocationApi.LocationInfo getLastLocation();

    /** The listener hears the next fix once. */
    void refreshLocation(LocationListener listener);

    void addListener(LocationListener listener);

    void removeListener(LocationListener listener);

    /** The city id of the driver's place, "" while unknown. */
    String getCityId();

    /** A fix. */
    interface Location {
        Object getLocation();

        double getLatitude();

        double getLongitude();

        float getAccuracy();

        double getAltitude();

        float getSpeed();

        long getTime();

        long getElapsedTime();

        String getProvider();

        int getLocationType();

        float getDirection();

        String getAddress();

        boolean isGps();
    }

    interface LocationListener {
        void onLocationChanged(Location location);

        void onLocationError(int type, LocateErrorInfo info);

        void onStatusChanged(String provider, int status, String extra);
    }

    final class LocateErrorInfo {
        public int errNo;
        public String errMessage;
    }

    interface GetCityIdCallback {
        void onResult(String cityId);

        void onFailure();
    }
}
