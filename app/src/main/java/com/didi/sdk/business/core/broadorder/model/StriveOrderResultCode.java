package com.didi.sdk.business.core.broadorder.model;

/** What a strive (grab) of an order came to. */
public enum StriveOrderResultCode {
    SUCCESS, STRIVED_ORDER, ORDER_CANCEL, WAIT, OTHER
}
