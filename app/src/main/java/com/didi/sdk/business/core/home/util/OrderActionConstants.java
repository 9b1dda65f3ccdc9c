/*
 * String action names for order cancellation by either side and for a bottom click on an order;
 * each value is its constant name in lower case.
 */
package com.didi.sdk.business.core.home.util;

/**
 * Actions related to order status
 */
public interface OrderActionConstants {
    String ACTION_ORDER_CANCEL_BY_PASSENGER = "action_order_cancel_by_passenger";
    String ACTION_ORDER_CANCELED_BY_DRIVER = "action_order_canceled_by_driver";
    String ACTION_ORDER_BOTTOM_CLICK = "action_order_bottom_click";
}
