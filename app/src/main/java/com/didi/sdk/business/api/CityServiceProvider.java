package com.didi.sdk.business.api;

/** The city the driver is in; the app calls it through {@link CityService}. */
public interface CityServiceProvider {
    void getCityId(CityIdCallback callback);

    interface CityIdCallback {
        void onReceiveCityId(String cityId);

        void onFailure();
    }
}
