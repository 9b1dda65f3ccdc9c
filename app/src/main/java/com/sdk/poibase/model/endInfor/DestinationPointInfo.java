package com.sdk.poibase.model.endInfor;

import com.sdk.poibase.model.HttpResultBase;

/** The answer of the destination info. */
public class DestinationPointInfo extends HttpResultBase {
}
