/*
 * Plain stand-in for the OneSDK capture engine (camera, OCR, door-god and car-face models, not had on the JVM): the kinds of collection.
 */
package com.didi.safety.onesdk;

public enum BIZ_TYPE {
    TYPE_OCR
}
