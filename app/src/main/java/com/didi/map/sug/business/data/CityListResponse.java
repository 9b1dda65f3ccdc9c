package com.didi.map.sug.business.data;

import java.util.List;

/** The cities the driver can search in, and the one asked about. */
public class CityListResponse {
    public int errno;
    public String errmsg;
    public List<City> cities;
    public City current;

    public static class City {
        public int cityid;
        public String name;
    }
}
