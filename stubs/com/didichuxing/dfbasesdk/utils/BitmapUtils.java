/*
 * Replacement for the face SDKs' base library (com.didichuxing.dfbasesdk): a camera picture made upright; the
 * front camera's picture is mirrored back.
 */
package com.didichuxing.dfbasesdk.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.Camera;

public final class BitmapUtils {
    private BitmapUtils() {
    }

    public static Bitmap process(Bitmap bitmap, int facing) {
        if (facing != Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return bitmap;
        }
        Matrix mirror = new Matrix();
        mirror.postScale(-1, 1);
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), mirror, false);
        if (result != bitmap) {
            bitmap.recycle();
        }
        return result;
    }
}
