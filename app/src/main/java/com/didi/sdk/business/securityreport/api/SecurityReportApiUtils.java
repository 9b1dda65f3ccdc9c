/*
 * Final class that cannot be instantiated; it has only a private constructor.
 */
package com.didi.sdk.business.securityreport.api;

public final class SecurityReportApiUtils {
    private SecurityReportApiUtils() {
    }
}
