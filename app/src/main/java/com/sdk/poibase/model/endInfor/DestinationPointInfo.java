package com.sdk.poibase.model.endInfor;

import com.sdk.poibase.model.HttpResultBase;
import com.sdk.poibase.model.RpcPoi;

import java.util.ArrayList;

/** The answer of the destination info: the destination and the drop-off places around it. */
public class DestinationPointInfo extends HttpResultBase {
    public ArrayList<RpcPoi> result;
}
