/*
 * Plain stand-in for the outside tracking library (com.didichuxing.omega.sdk): keeps the events in memory
 * instead of sending them.
 */
package com.didichuxing.omega.sdk.analysis;

public final class OMGUserStateSetting {
    private OMGUserStateSetting() {
    }

    /** Whether the user lets the app track: not authorized, nothing is tracked. */
    public enum OMGUserState {
        OMGUserStateNotAuthorized
    }
}
