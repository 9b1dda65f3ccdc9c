/*
 * Decides whether an order is held back using only global state and ignores the target. It reports
 * filtered when the enabled switch is off, when BroadOrderHelper reports isBroadingOrder, or when
 * the serving pending state is checking. No OrderConfig is supplied.
 */
package com.didi.sdk.business.core.broadorder.filter;

import com.didi.sdk.business.api.LogService;
import com.didi.sdk.business.api.serving.ServingManager;
import com.didi.sdk.business.core.broadorder.BroadOrderHelper;
import com.didi.sdk.business.core.broadorder.api.OrderFilter;
import com.didi.sdk.business.core.broadorder.api.hundredtwentyzbpvfm.OrderConfig;
import com.didi.sdk.foundation.protobuf.DriverOrderFilterType;

public class FlagFilter implements OrderFilter {

    private final static String logTag = "FlagFilter -> ";

    /*
     * when false, every order is filtered
     */
    public static volatile boolean enabled = true;

    @Override
    public boolean matches(Object target) {
        // Checks run in this order and the first hit returns, so only one reason is logged per
        // call.
        if (!enabled) {
            LogService.getInstance().debug(logTag, "onFilter: true (!flag)");
            return true;
        }

        if (BroadOrderHelper.getInstance().isBroadingOrder()) {
            LogService.getInstance().debug(logTag, "onFilter: true (isBroadingOrder)");
            return true;
        }

        if (ServingManager.getInstance().getPendingState().isChecking()) {
            LogService.getInstance().debug(logTag, "onFilter: true (isCheckingPendingOrder)");
            return true;
        }

        LogService.getInstance().debug(logTag, "onFilter: false");
        return false;
    }

    @Override
    public DriverOrderFilterType getFilterType() {
        LogService.getInstance().info("there is order pulling.");
        return DriverOrderFilterType.DriverOrderFilterType_OnOrderShowing;
    }

    @Override
    public OrderConfig getOrderConfig() {
        return null;
    }
}
