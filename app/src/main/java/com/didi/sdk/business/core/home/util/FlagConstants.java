/*
 * Integer flag constants shared across callers; the first three are single bits.
 */
package com.didi.sdk.business.core.home.util;

/**
 * All shared flag
 */
public interface FlagConstants {
    int FLAG_1 = 1;
    int FLAG_2 = 2;
    int FLAG_4 = 4;
    /**
     * 1 << 10 is 1024, and OR with 1 gives 1025.
     */
    int FLAG_1025 = 1 << 10 | 1;
}
