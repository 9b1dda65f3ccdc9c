/*
 * Receives a Payload, which PayloadLoader implementations deliver through it.
 */
package com.didi.payment.base.hundredtwentycmmion;

public interface PayloadCallback {
    public void onPayload(Payload payload);
}
