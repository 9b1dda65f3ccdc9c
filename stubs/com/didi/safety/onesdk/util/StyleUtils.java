/*
 * Plain stand-in for the OneSDK capture engine (camera, OCR, door-god and car-face models, not had on the JVM): the page's backgrounds and colours, from the guide's colours.
 */
package com.didi.safety.onesdk.util;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public final class StyleUtils {
    private StyleUtils() {
    }

    public static int parseColor(String color) {
        return Color.parseColor(color);
    }

    public static GradientDrawable createGradientBackground(String startColor, String endColor) {
        GradientDrawable drawable = DrawableUtils.createGradient(startColor, endColor);
        drawable.setCornerRadius(100);
        return drawable;
    }

    public static GradientDrawable createButtonBackground(String themeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(100);
        drawable.setStroke(2, parseColor(themeColor));
        return drawable;
    }

    public static GradientDrawable createIconBackground(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        return drawable;
    }

    public static GradientDrawable createThemedIconBackground(String themeColor) {
        return createIconBackground(parseColor(themeColor));
    }
}
