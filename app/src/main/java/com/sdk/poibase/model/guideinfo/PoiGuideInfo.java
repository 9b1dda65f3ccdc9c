package com.sdk.poibase.model.guideinfo;

import com.sdk.poibase.model.HttpResultBase;
import com.sdk.poibase.model.RpcPoi;

import java.util.ArrayList;

/** The answer of the guide info of a place: the points around it the passenger is guided to. */
public class PoiGuideInfo extends HttpResultBase {
    public ArrayList<RpcPoi> result;
}
