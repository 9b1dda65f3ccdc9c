/*
 * Final class that cannot be instantiated; it declares nothing beyond its private constructor.
 */
package com.didi.sdk.business.passport.api;

public final class PassportApiUtils {
    private PassportApiUtils() {
    }
}
