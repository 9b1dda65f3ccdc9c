package com.sdk.poibase.model.recsug;

import com.sdk.poibase.model.HttpResultBase;
import com.sdk.poibase.model.RpcPoi;

import java.io.Serializable;
import java.util.ArrayList;

/** The answer of a search, recommendation or geocoding: the POIs found. */
public class RpcRecSug extends HttpResultBase {
    public RecSugData result;

    public static class RecSugData implements Serializable {
        public ArrayList<RpcPoi> rec_poi_list;
    }
}
