package com.didi.sdk.business.core.orderselector;

/** Published by the order selector page through OrderSelectorBusinessServiceProvider; no file reads a member yet. */
public class OrderSelectorState {
}
