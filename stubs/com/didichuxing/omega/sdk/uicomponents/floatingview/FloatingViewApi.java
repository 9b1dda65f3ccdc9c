/*
 * Plain stand-in for the tracking library's floating feedback button: there is no window to take down.
 */
package com.didichuxing.omega.sdk.uicomponents.floatingview;

public final class FloatingViewApi {
    private FloatingViewApi() {
    }

    public static void uninit() {
    }
}
