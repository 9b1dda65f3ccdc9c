/*
 * Filters an order based on the activity on top and records why in filterType, which getFilterType
 * returns after matches. Targets that are not a BroadOrder and a null top activity are let
 * through. A page that is not allowed blocks the order as a view case. An allowed serving page
 * blocks it as a server case, except for one serial-order case.
 */
package com.didi.sdk.business.core.broadorder.filter;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.ActivityService;
import com.didi.sdk.business.api.LogService;
import com.didi.sdk.business.api.PageRegistry;
import com.didi.sdk.business.api.serving.ServingManager;
import com.didi.sdk.business.api.serving.model.BaseOrder;
import com.didi.sdk.business.core.broadorder.BroadOrderHelper;
import com.didi.sdk.business.core.broadorder.api.OrderFilter;
import com.didi.sdk.business.core.broadorder.model.BroadOrder;
import com.didi.sdk.business.core.broadorder.api.hundredtwentyzbpvfm.OrderConfig;
import com.didi.sdk.foundation.protobuf.DriverOrderFilterType;

public class TopActivityOrderFilter implements OrderFilter {

    private static final String logTag = "TopActivityOrderFilter -> ";

    private DriverOrderFilterType filterType;

    @Override
    public boolean matches(Object target) {
        if (!(target instanceof BroadOrder)) return false;
        BroadOrder order = (BroadOrder) target;

        // Cleared on each evaluation of a BroadOrder, so a let-through result leaves it null.
        filterType = null;
        FragmentActivity topActivity = ActivityService.getInstance().getTopActivity();
        if (topActivity != null) {
            LogService.getInstance().debug(logTag, "onFilter -> top page = " + topActivity.getClass().getName());

            // && binds tighter than ||, so this means the helper allows the page, or the order is
            // page-limited and the registry allows the page.
            if (BroadOrderHelper.getInstance().isPageAllowed(topActivity) ||
                    (order.isPageLimited()) && PageRegistry.getInstance().isAllowedOnPage(topActivity)) {
                BaseOrder currentServingOrder = ServingManager.getInstance().getServingState().getCurrentOrder();

                // An allowed page that is not a serving page falls through to the final false,
                // leaving filterType null.
                if (ServingManager.getInstance().isServingPage(topActivity)) {
                    if (currentServingOrder != null) {
                        // A serial order is let through when the serving order's status is 4 and
                        // the serving state does not report its own order id as valid.
                        if (currentServingOrder.getStatus() == 4 && order.isSerialOrder() &&
                                !isCurrentOrderValid()) {
                            LogService.getInstance().debug(logTag, "onFilter -> false (on Trip with send psg state  & is serial order)");
                            return false;
                        }
                    }

                    LogService.getInstance().debug(logTag, "onFilter -> true");
                    filterType = DriverOrderFilterType.DriverOrderFilterType_IsServerCanNotShowOrder;
                    return true;
                }
            } else {
                LogService.getInstance().debug(logTag, "onFilter -> true (page disallow, page = " + topActivity.getClass().getName() + ")");
                filterType = DriverOrderFilterType.DriverOrderFilterType_ViewCanNotShowOrder;
                return true;
            }

        } else {
            LogService.getInstance().debug(logTag, "onFilter false (top page is null)");
        }

        return false;
    }

    @Override
    public DriverOrderFilterType getFilterType() {
        return filterType;
    }

    /**
     * Takes the order id from the serving state and asks that same state whether it is valid.
     */
    private boolean isCurrentOrderValid() {
        String orderId = ServingManager.getInstance().getServingState().getOrderId();
        return ServingManager.getInstance().getServingState().isValidOrder(orderId);
    }

    @Override
    public OrderConfig getOrderConfig() {
        return null;
    }
}
