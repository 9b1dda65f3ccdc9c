/*
 * A final class with only a private constructor, so it cannot be instantiated or subclassed.
 */
package com.didi.ph.foundation.sdk;

public final class FoundationUtils {

    private FoundationUtils() {
    }

}
