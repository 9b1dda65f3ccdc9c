/*
 * Plain stand-in for the OneSDK capture engine (camera, OCR, door-god and car-face models, not had on the JVM): its texts, from the app's resources.
 */
package com.didi.safety.onesdk.resource;

import com.didi.safety.onesdk.manager.OneSdkManager;

public final class ResourceHelper {
    private ResourceHelper() {
    }

    public static String getString(int resId) {
        return OneSdkManager.getString(resId);
    }
}
