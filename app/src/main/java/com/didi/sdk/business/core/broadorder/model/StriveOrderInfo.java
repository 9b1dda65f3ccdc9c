package com.didi.sdk.business.core.broadorder.model;

/** What the driver's grab of an order carries beyond the order itself. */
public class StriveOrderInfo {
}
