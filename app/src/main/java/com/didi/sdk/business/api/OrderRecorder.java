package com.didi.sdk.business.api;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** Records the orders the driver has paid through the cashier. */
public final class OrderRecorder {
    private static final OrderRecorder INSTANCE = new OrderRecorder();
    private final Set<String> orders = ConcurrentHashMap.newKeySet();

    public static OrderRecorder getInstance() {
        return INSTANCE;
    }

    public void recordOrder(String orderId) {
        if (orderId != null) {
            orders.add(orderId);
            LogService.getInstance().info("OrderRecorder", "paid order " + orderId);
        }
    }
}
