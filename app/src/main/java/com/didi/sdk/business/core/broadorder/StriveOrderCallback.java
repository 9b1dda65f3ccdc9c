package com.didi.sdk.business.core.broadorder;

/** Told what came of refusing or grabbing an order. */
public interface StriveOrderCallback extends BroadOrderRefuser.RefuseResultListener {
}
