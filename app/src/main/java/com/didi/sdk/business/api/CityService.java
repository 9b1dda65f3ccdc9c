package com.didi.sdk.business.api;

/** The city the driver is in, as the location service found it. */
public final class CityService implements CityServiceProvider {
    private static final CityService INSTANCE = new CityService();

    public static CityService getInstance() {
        return INSTANCE;
    }

    /** Answers the city id, or onFailure while no city is known. */
    @Override
    public void getCityId(CityIdCallback callback) {
        String cityId = LocationService.getInstance().getCityId();
        if (cityId == null || cityId.isEmpty()) {
            callback.onFailure();
        } else {
            callback.onReceiveCityId(cityId);
        }
    }
}
