/*
 * Plain stand-in for the OneSDK capture engine (camera, OCR, door-god and car-face models, not had on the JVM): a detected box cut out of a picture (kept within it).
 */
package com.didi.safety.onesdk.image;

import android.graphics.Bitmap;

public final class BitmapUtils {
    private BitmapUtils() {
    }

    public static Bitmap crop(Bitmap bitmap, float x1, float y1, float x2, float y2) {
        int left = Math.max(0, (int) x1);
        int top = Math.max(0, (int) y1);
        int right = Math.min(bitmap.getWidth(), (int) x2);
        int bottom = Math.min(bitmap.getHeight(), (int) y2);
        return Bitmap.createBitmap(bitmap, left, top, Math.max(1, right - left), Math.max(1, bottom - top));
    }
}
