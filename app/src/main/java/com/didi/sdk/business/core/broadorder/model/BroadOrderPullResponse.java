package com.didi.sdk.business.core.broadorder.model;

import com.didi.sdk.business.api.DialogServiceProvider;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.google.gson.annotations.SerializedName;

/** The answer of dPullOrder: the order, or why it cannot be had (15011 not yet, 15100 end-off, 15101 offline). */
public class BroadOrderPullResponse extends BaseNetResponse {
    @SerializedName("order")
    public BroadOrder mBroadOrder;
    @SerializedName("end_off_scene")
    public int mEndOffScene;
    /** The page the end-off shows instead of the default one. */
    @SerializedName("intercept_page_info")
    public DialogServiceProvider.DialogInfo mInterceptPageInfo;
}
