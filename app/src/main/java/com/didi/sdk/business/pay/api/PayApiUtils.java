/*
 * Final class that cannot be instantiated; it declares nothing beyond its private constructor.
 */
package com.didi.sdk.business.pay.api;

public final class PayApiUtils {
    private PayApiUtils() {
    }
}
