package com.didi.sdk.foundation.location.model;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.google.gson.annotations.SerializedName;

/** The answer of the city lookup (geo-reverse) of a place: its country, city, county and district code. */
public class NGeoReverseResponse extends BaseNetResponse {
    public String country;
    @SerializedName("city_id")
    public String cityId;
    @SerializedName("city_name")
    public String cityName;
    @SerializedName("county_id")
    public String countyId;
    @SerializedName("county_name")
    public String countyName;
    @SerializedName("district_code")
    public String districtCode;
    public Data data;

    public static class Data {
        @SerializedName("city_id")
        public String cityId;
        @SerializedName("city_name")
        public String cityName;
    }
}
