package com.sdk.poibase.model;

import java.io.Serializable;

/** A POI the service answers. */
public class RpcPoi implements Serializable {
    public RpcPoiBaseInfo base_info;

    public RpcPoi() {
    }

    public RpcPoi(RpcPoiBaseInfo baseInfo) {
        this.base_info = baseInfo;
    }

    /** It has a place with a point. */
    public boolean isValid() {
        return base_info != null && (base_info.lat != 0 || base_info.lng != 0);
    }
}
