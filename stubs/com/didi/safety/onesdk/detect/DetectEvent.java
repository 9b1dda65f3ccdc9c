/*
 * Plain stand-in for the OneSDK capture engine (camera, OCR, door-god and car-face models, not had on the JVM): an
 * event of the detection running on the camera frames.
 */
package com.didi.safety.onesdk.detect;

public class DetectEvent {
}
