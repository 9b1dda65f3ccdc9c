package com.sdk.poibase.model.common;

import com.sdk.poibase.model.HttpResultBase;

/** The answer of the common addresses (home, company, collected places). */
public class RpcCommonPoi extends HttpResultBase {
}
