package com.sdk.poibase.model.poi;

import com.sdk.poibase.model.HttpResultBase;
import com.sdk.poibase.model.RpcPoi;

import java.util.ArrayList;

/** The answer of the start or POI info: the place and the stations around it. */
public class ReverseStationsInfo extends HttpResultBase {
    public ArrayList<RpcPoi> result;
}
