/*
 * Holds fifteen int constants, 1 to 5 and -1 to -10, each named after its own value.
 */
package com.peltelin.driver.other.upgrade;

public final class UpgradeCode {

    public static final int CODE_1 = 1;

    public static final int CODE_2 = 2;

    public static final int CODE_3 = 3;

    public static final int CODE_4 = 4;

    public static final int CODE_5 = 5;

    public static final int CODE_MINUS_1 = -1;

    public static final int CODE_MINUS_2 = -2;

    public static final int CODE_MINUS_3 = -3;

    public static final int CODE_MINUS_4 = -4;

    public static final int CODE_MINUS_5 = -5;

    public static final int CODE_MINUS_6 = -6;

    public static final int CODE_MINUS_7 = -7;

    public static final int CODE_MINUS_8 = -8;

    public static final int CODE_MINUS_9 = -9;

    public static final int CODE_MINUS_10 = -10;

    /**
     * Private so the holder cannot be instantiated.
     */
    private UpgradeCode() {
    }
}
