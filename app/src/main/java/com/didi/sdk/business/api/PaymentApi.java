package com.didi.sdk.business.api;

import com.didi.sdk.foundation.protobuf.DriverMsgPayReq;

/** The driver SDK's pay side: a pay message (the passenger paid) records its order as paid. */
public final class PaymentApi {
    private static final PaymentApi INSTANCE = new PaymentApi();

    public static PaymentApi getInstance() {
        return INSTANCE;
    }

    public void handlePayMsg(DriverMsgPayReq msg) {
        OrderRecorder.getInstance().recordOrder(msg.oid);
    }
}
