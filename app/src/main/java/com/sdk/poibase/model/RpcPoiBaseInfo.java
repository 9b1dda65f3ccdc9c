package com.sdk.poibase.model;

import java.io.Serializable;

/** What a POI is: id, name, address, point, city and country. */
public class RpcPoiBaseInfo implements Serializable {
    public String poi_id;
    public String displayname;
    public String address;
    public double lat;
    public double lng;
    public int city_id;
    public String city_name;
    public int countryId;
    public String countryCode;
}
