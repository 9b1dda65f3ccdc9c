package com.didi.map.sug.business.data;

/** A place the search answers. */
public class POI {
    public String poi_id;
    public String displayname;
    public String address;
    public double lat;
    public double lng;
}
