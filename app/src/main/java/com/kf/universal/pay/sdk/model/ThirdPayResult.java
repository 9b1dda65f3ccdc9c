package com.kf.universal.pay.sdk.model;

/** What a third-party pay channel answered. */
public final class ThirdPayResult {
    public static final int PAY_SUCCESS = 0;
    public static final int PAY_FAIL = 1;
    public static final int PAY_CANCEL = 2;

    private ThirdPayResult() {
    }
}
