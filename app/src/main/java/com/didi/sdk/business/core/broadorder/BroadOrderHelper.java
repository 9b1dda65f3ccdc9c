package com.didi.sdk.business.core.broadorder;

/** What the order filters ask of the broadcast order in hand. */
public final class BroadOrderHelper {
    private static final BroadOrderHelper INSTANCE = new BroadOrderHelper();

    public static BroadOrderHelper getInstance() {
        return INSTANCE;
    }

    /** Whether an order may show over the page (ActivityGuard does not exclude it). */
    public boolean isPageAllowed(android.app.Activity activity) {
        return !com.didi.sdk.business.api.ActivityGuard.getInstance().isExcluded(activity);
    }

    /** Whether an order is in hand and its result has not come yet. */
    public boolean isBroadingOrder() {
        BroadOrderCache cache = BroadOrderManager.getInstance().getOrderCache();
        return cache.getOrder() != null && !cache.hasResult();
    }
}
