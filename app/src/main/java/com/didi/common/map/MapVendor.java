package com.didi.common.map;

/** The map engines a Map can run on. */
public enum MapVendor {
    DIDI, TENCENT, GOOGLE, DMAP_ONLY
}
