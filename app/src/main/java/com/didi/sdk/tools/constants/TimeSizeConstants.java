/*
 * Shared numeric constants for sizes, time, angles and radix; interface fields are implicitly
 * public static final.
 */
package com.didi.sdk.tools.constants;

public interface TimeSizeConstants {
    int bitsPerByte = 8;
    int bitsPerInt = 32;
    int bytesPerKb = 1024;
    int bytesPerMb = bytesPerKb * bytesPerKb;
    /**
     * The 1024L literal makes the products long: bytesPerTb is 2^40, beyond int range, and
     * msPerDay is 86,400,000.
     */
    long bytesPerGb = bytesPerMb * 1024L;
    long bytesPerTb = bytesPerGb * 1024L;
    int secondsPerMinute = 60;
    int minutesPerHour = 60;
    int hoursPerDay = 24;
    int hoursInDay = 24;
    long msPerSecond = 1000L;
    long msPerMinute = secondsPerMinute * msPerSecond;
    long msPerHour = minutesPerHour * msPerMinute;
    long msPerDay = hoursPerDay * msPerHour;
    int degreesFullCircle = 360;
    int degreesHalfCircle = 180;
    int degreesThreeQuarters = 270;
    int rightAngleDegrees = 90;
    int hexRadix = 16;
    int kilo = 1000;
    int unitsPerKilo = kilo;
}
