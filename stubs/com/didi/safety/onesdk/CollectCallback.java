/*
 * Plain stand-in for the OneSDK capture engine (camera, OCR, door-god and car-face models, not had on the JVM): hears a collection's result.
 */
package com.didi.safety.onesdk;

public interface CollectCallback {
    void onResult(CollectResult result);
}
