package com.didi.sdk.business.core.broadorder;

import com.didi.sdk.business.core.broadorder.model.BroadOrder;
import com.didi.sdk.business.core.broadorder.track.BroadOrderTechOmegaUtil;

/** The broadcast order in hand (the one pushed, then the one pulled) and whether its result came. */
public class BroadOrderCache {
    private BroadOrder order;
    private boolean result;

    public BroadOrder getOrder() {
        return order;
    }

    void setOrder(BroadOrder order) {
        this.order = order;
        this.result = false;
    }

    public boolean hasResult() {
        return result;
    }

    /** Whether an order (not a serial one) is in hand and not yet decided: a serial order loses to it. */
    public boolean hasOrder() {
        return order != null && !order.isSerialOrder() && !result;
    }

    public void clear() {
        order = null;
        result = false;
    }

    void setResult() {
        result = true;
        BroadOrderTechOmegaUtil.stopTrackOrderCacheTimeout(order == null ? null : order.mOid);
    }

    /** Takes the pulled order in place of the pushed one; false when it is not the order in hand. */
    boolean updateOrder(BroadOrder pulled) {
        if (order == null || pulled == null || pulled.mOid == null || !pulled.mOid.equals(order.mOid)) {
            return false;
        }
        order = pulled;
        return true;
    }
}
