package com.sdk.poibase.model.recoperation;

import com.sdk.poibase.model.HttpResultBase;

/** The answer of an operation on a recommended POI. */
public class RpcRecOperation extends HttpResultBase {
}
