/*
 * Lets callers ask whether the previous run is judged to have crashed.
 */
package com.didi.mait.sdk.strategy.crash;

public interface CrashChecker {

    public boolean isLastCrashed();
}
