/*
 * Pairs a POI with an address type, a source type and a city as input for the selection page.
 * Validity depends on the POI alone, and copies come from a shallow clone.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.city.RpcCity;

import java.io.Serializable;

/**
 * poi select page input data model
 */
public class PoiSelectPointPair implements Serializable, Cloneable {
    private static final long serialVersionUID = -8924097149589702118L;

    public PoiSelectPointPair() {

    }

    public PoiSelectPointPair(RpcPoi rpcPoi) {
        this.rpcPoi = rpcPoi;
    }

    // poi detail
    public RpcPoi rpcPoi;
    // poi select
    public int addressType;

    public int sourceType;

    public RpcCity rpcCity;


    /**
     * True only when rpcPoi is set and its own isValid agrees; addressType, sourceType and rpcCity
     * play no part.
     */
    public boolean hasValidPoi() {
        return rpcPoi != null && rpcPoi.isValid();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return clonePair();
    }

    /**
     * Object.clone copies fields shallowly, so the copy shares rpcPoi and rpcCity with the
     * original. If cloning fails, the trace is printed and null is returned.
     */
    public PoiSelectPointPair clonePair() {
        PoiSelectPointPair selectPointPair = null;
        try {
            selectPointPair = (PoiSelectPointPair) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return selectPointPair;
    }

    @Override
    public String toString() {
        return "PoiSelectPointPair{" +
                "addressType=" + addressType +
                ", rpcPoi=" + rpcPoi +
                ", sourceType=" + sourceType +
                ", rpcCity=" + rpcCity +
                '}';
    }
}
