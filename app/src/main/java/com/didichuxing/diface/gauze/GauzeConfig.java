package com.didichuxing.diface.gauze;

/** Where the mask checks go: a test host for alpha tests, or a host the app sets. */
public final class GauzeConfig {
    private static boolean alphaTest;
    private static String testHost;
    private static String customHost;

    private GauzeConfig() {
    }

    public static boolean isAlphaTest() {
        return alphaTest;
    }

    public static String getTestHost() {
        return testHost;
    }

    public static String getCustomHost() {
        return customHost;
    }
}
