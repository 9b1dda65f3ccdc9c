package com.sdk.poibase.model;

import java.io.Serializable;

/** The errno and errmsg every POI answer carries (0 is success). */
public class HttpResultBase implements Serializable {
    public int errno;
    public String errmsg;
}
