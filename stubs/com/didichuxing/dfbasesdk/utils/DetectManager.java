/*
 * Replacement for the face SDKs' base library (com.didichuxing.dfbasesdk): the manager of the detection under way,
 * which the SDK's pages reach through OneSdkManager.
 */
package com.didichuxing.dfbasesdk.utils;

public class DetectManager {
    /** The detection under way. */
    public static DetectManager getInstance() {
        return com.didi.safety.onesdk.manager.OneSdkManager.getDetectManager();
    }
}
