/*
 * Plain stand-in for the OneSDK capture engine (camera, OCR, door-god and car-face models, not had on the JVM): its
 * picture processing (cropping to the face), which hands the picture on as it is.
 */
package com.didi.safety.onesdk.image;

public final class ImageProcessor {
    private ImageProcessor() {
    }

    public static byte[] process(byte[] picture) {
        return picture;
    }
}
