package com.kf.universal.pay.sdk.method.model;

import com.google.gson.Gson;

/** The prepay the pay server answers for a bill: what each channel needs to start its pay. */
public class PrepayInfo {
    public UnionPayParams unionPayParams;
    public MonthPayParams monthPayParams;

    public static class UnionPayParams {
        public String tn;

        /** The UnionPay order (trade number) the UnionPay SDK pays. */
        public String orderInfo() {
            return tn;
        }
    }

    public static class MonthPayParams {
        public String orderId;
        public String bizInfo;
        public long actualAmount;
        public String contractInfo;

        public String toJson() {
            return new Gson().toJson(this);
        }
    }
}
