package com.didi.map.sug.business.data;

import java.util.List;

/** The answer of a reverse geocoding: the places at the point, nearest first. */
public class ReverseAddress {
    public int errno;
    public String errmsg;
    public List<POI> result;
}
