package com.sdk.poibase.model.reversegeo;

import com.sdk.poibase.model.HttpResultBase;
import com.sdk.poibase.model.RpcPoi;

import java.util.ArrayList;

/** The answer of a reverse geocoding: the POIs at the point, nearest first. */
public class ReverseGeoResult extends HttpResultBase {
    public ArrayList<RpcPoi> result;
}
