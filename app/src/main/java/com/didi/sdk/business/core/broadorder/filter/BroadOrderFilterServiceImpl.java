package com.didi.sdk.business.core.broadorder.filter;

import com.didi.sdk.business.core.broadorder.BroadOrderManager;
import com.didi.sdk.business.core.broadorder.api.BroadOrderFilterService;
import com.didi.sdk.business.core.broadorder.api.OrderFilter;
import com.didi.sdk.business.core.broadorder.api.entity.OrderType;
import com.didi.sdk.foundation.protobuf.DriverOrderFilterType;

/** The filter facade (BroadOrderFilterServiceProxy) over the filters BroadOrderManager asks. */
public class BroadOrderFilterServiceImpl implements BroadOrderFilterService {
    private volatile OrderFilter lastMatched;

    @Override
    public boolean matches(Object order) {
        lastMatched = BroadOrderManager.getInstance().matches(order);
        return lastMatched != null;
    }

    /** Why the order last asked about was kept away, or null. */
    @Override
    public DriverOrderFilterType getFilterType() {
        OrderFilter filter = lastMatched;
        return filter != null ? filter.getFilterType() : null;
    }

    @Override
    public OrderType getOrderType() {
        return null;
    }
}
