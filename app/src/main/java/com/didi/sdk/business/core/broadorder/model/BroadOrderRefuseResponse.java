package com.didi.sdk.business.core.broadorder.model;

import com.didi.sdk.foundation.net.BaseNetResponse;

/** The answer of dPushDispatch (a refused order). */
public class BroadOrderRefuseResponse extends BaseNetResponse {
    public String oid;
}
