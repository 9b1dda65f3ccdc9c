package com.didi.sdk.business.api;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** The orders the driver has had in hand (pushed and answered). */
public final class OrderManager {
    private static final OrderManager INSTANCE = new OrderManager();
    private final Set<String> orders = new CopyOnWriteArraySet<>();

    public static OrderManager getInstance() {
        return INSTANCE;
    }

    public void addOrder(String oid) {
        orders.add(oid);
    }
}
