package com.didi.sdk.business.core.broadorder.model;

import com.didi.sdk.foundation.net.BaseNetResponse;

/** The answer of dOrderCard: the serial order's card. */
public class NOrderCardResponse extends BaseNetResponse {
    public BroadOrder data;
}
