package com.sdk.poibase;

import com.sdk.poibase.model.HttpResultBase;
import com.sdk.poibase.model.RpcPoi;

import java.util.ArrayList;

/** The answer of the pick-up addition info: further pick-up places around the place. */
public class PickupAdditionInfo extends HttpResultBase {
    public ArrayList<RpcPoi> result;
}
