package com.didi.map.sug.business.data;

import java.util.List;

/** The answer of a text search: the places that match. */
public class QueryAddress {
    public int errno;
    public String errmsg;
    public List<POI> poi_list;
}
