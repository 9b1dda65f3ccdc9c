package com.didi.sdk.business.api.serving;

/**
 * The facade of the order in service (only what the app's set-up calls so far; the orders part writes the rest):
 * no order is served until that part keeps one.
 */
public final class OrderServingService {
    private static final OrderServingService INSTANCE = new OrderServingService();

    public static OrderServingService getInstance() {
        return INSTANCE;
    }

    public boolean isServing() {
        return false;
    }
}
