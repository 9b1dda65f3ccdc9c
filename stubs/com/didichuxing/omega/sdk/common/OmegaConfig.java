/*
 * Plain stand-in for the outside tracking library (com.didichuxing.omega.sdk): its settings; the stand-in that
 * keeps the events in memory is ready from the start.
 */
package com.didichuxing.omega.sdk.common;

public final class OmegaConfig {
    public static boolean IS_INIT = true;

    private OmegaConfig() {
    }
}
