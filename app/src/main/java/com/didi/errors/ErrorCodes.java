/*
 * Holds ten integer codes as public static fields, from 0 down to -9, and each field's name spells
 * out its value.
 */
package com.didi.errors;

public class ErrorCodes {
    public static int ERROR_CODE_ZERO = 0;
    public static int ERROR_CODE_MINUS_1 = -1;
    public static int ERROR_CODE_MINUS_2 = -2;
    public static int ERROR_CODE_MINUS_3 = -3;
    public static int ERROR_CODE_MINUS_4 = -4;
    public static int ERROR_CODE_MINUS_5 = -5;
    public static int ERROR_CODE_MINUS_6 = -6;
    public static int ERROR_CODE_MINUS_7 = -7;
    public static int ERROR_CODE_MINUS_8 = -8;
    public static int ERROR_CODE_MINUS_9 = -9;
}
