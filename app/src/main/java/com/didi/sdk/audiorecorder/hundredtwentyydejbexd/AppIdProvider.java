/*
 * Returns a fixed application id constant from a holder class that cannot be instantiated.
 */
package com.didi.sdk.audiorecorder.hundredtwentyydejbexd;

public final class AppIdProvider {

    private static final String APP_ID = "YOUR_APP_ID";

    private AppIdProvider() {
    }

    public static String getAppId() {
        return APP_ID;
    }
}
