/*
 * Replacement for the face SDKs' base library (com.didichuxing.dfbasesdk): checks that stop a call made wrongly.
 */
package com.didichuxing.dfbasesdk.utils;

public final class AssertUtils {
    private AssertUtils() {
    }

    public static void checkTrue(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
