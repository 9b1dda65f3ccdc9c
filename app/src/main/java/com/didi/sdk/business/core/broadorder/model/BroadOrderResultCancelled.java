package com.didi.sdk.business.core.broadorder.model;

/** The order in hand canceled by the passenger before it was decided (the cancel push). */
public class BroadOrderResultCancelled {
    public final String oid;

    public BroadOrderResultCancelled(String oid) {
        this.oid = oid;
    }

    /** The cancel as a strive result: the order is gone (15005). */
    public static BroadOrderStriveResult convertStriveResult(BroadOrderResultCancelled cancelled) {
        BroadOrderStriveResult result = new BroadOrderStriveResult();
        result.errno = 15005;
        result.setOrderID(cancelled.oid);
        return result;
    }
}
