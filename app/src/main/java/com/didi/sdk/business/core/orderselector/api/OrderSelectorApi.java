package com.didi.sdk.business.core.orderselector.api;

import android.app.Activity;

import com.didichuxing.foundation.service.ServiceFactory;

/** Opens the order selector through the registered {@link OrderSelectorBusinessServiceProvider}. */
public final class OrderSelectorApi {
    private static final OrderSelectorApi INSTANCE = new OrderSelectorApi();
    private final OrderSelectorBusinessServiceProvider delegate =
            ServiceFactory.createService(OrderSelectorBusinessServiceProvider.class).getService();

    public static OrderSelectorApi getInstance() {
        return INSTANCE;
    }

    public void showOrderSelector(Activity activity) {
        if (delegate != null && activity != null) {
            delegate.openOrderSelector(activity);
        }
    }
}
