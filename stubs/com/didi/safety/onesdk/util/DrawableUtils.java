/*
 * Plain stand-in for the OneSDK capture engine (camera, OCR, door-god and car-face models, not had on the JVM): drawables made from the guide's colours.
 */
package com.didi.safety.onesdk.util;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public final class DrawableUtils {
    private DrawableUtils() {
    }

    public static GradientDrawable createGradient(String startColor, String endColor) {
        return new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{Color.parseColor(startColor), Color.parseColor(endColor)});
    }
}
