/*
 * Filters orders while the static listenState is nonzero, and turns that state into a one-shot
 * OrderConfig. getOrderConfig copies listenState into the config and then clears it to 0, so
 * matches returns false after that until some code sets listenState again.
 */
package com.didi.sdk.business.core.broadorder.filter;

import com.didi.sdk.business.api.LogService;
import com.didi.sdk.business.core.broadorder.api.OrderFilter;
import com.didi.sdk.business.core.broadorder.api.hundredtwentyzbpvfm.OrderConfig;
import com.didi.sdk.business.core.broadorder.api.hundredtwentyzbpvfm.OrderFilterConfig;
import com.didi.sdk.foundation.protobuf.DriverOrderFilterType;
import com.didichuxing.foundation.spi.annotation.ServiceImpl;

/**
 * 手动状态过滤器
 *
 */
@ServiceImpl(value = OrderFilter.class)
public class ManualStatusFilter implements OrderFilter {

    private static final String logTag = "ManualStatusFilter -> ";
    private final OrderConfig orderConfig = OrderFilterConfig.create();

    public static int listenState = 0;

    @Override
    public boolean matches(Object target) {
        boolean isFiltered = listenState != 0;

        LogService.getInstance().debug(logTag, "onFilter: " + isFiltered + " (sManualListenState = " + listenState + ")");

        return isFiltered;
    }

    @Override
    public OrderConfig getOrderConfig() {
        // The one config instance is reset and refilled on each call. For example, listenState 1
        // gives status 1 with page type 9, and listenState 2 gives status 2 with page type 0.
        orderConfig.reset().setStatus(listenState);
        if (listenState == 1) {
            orderConfig.setPageType(9);
        }
        listenState = 0;
        return orderConfig;
    }

    @Override
    public DriverOrderFilterType getFilterType() {
        return null;
    }

}
