/*
 * Makes the status bar transparent or light and measures its height, gating each step by API
 * level. The public setters check isSupported and a non-null activity and window, then set window
 * flags and the status bar colour before merging system UI visibility bits in applyViewFlags.
 * getStatusBarHeight caches the height in a shared static field.
 */
package com.didi.map.sdk.fullscreen;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏工具类
 */
@SuppressWarnings("unused")
public final class StatusBarUtils {

    /**
     * Process-wide cache for getStatusBarHeight; 0 means not yet read.
     */
    public static int statusBarHeight = 0;

    private StatusBarUtils() {}

    /**
     * 使状态栏透明
     */
    public static void setTranslucent(Activity activity) {
        setTranslucent(activity, false);
    }

    /**
     * 使状态栏透明
     */
    public static void setTranslucent(Activity activity, boolean lightStatusBar) {
        if (activity == null) {
            return;
        }

        if (!isSupported()) {
            return;
        }

        applyTranslucent(activity, lightStatusBar);
    }

    public static void setStatusBarLight(Activity activity){
        if (activity == null) {
            return;
        }

        if (!isSupported()) {
            return;
        }

        Window window = activity.getWindow();
        if (window == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.setStatusBarColor(Color.WHITE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 21, 22
        }
        // Passing false, false sets the light status bar flag (dark icons) without adding layout
        // fullscreen.
        applyViewFlags(window.getDecorView(), false, false);
    }

    /**
     * @param lightStatusBar 为 true 时清除浅色状态栏标志，否则设置该标志（状态栏图标变黑）
     */
    private static void applyTranslucent(Activity activity, boolean lightStatusBar) {
        if (activity == null) {
            return;
        }

        Window window = activity.getWindow();

        if (window == null) {
            return;
        }


        // From API 23 the translucent flag is cleared in favour of drawing the bar background in a
        // transparent colour, and the visibility call replaces all existing bits, which
        // applyViewFlags then reads back to add the light flag choice.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Translucent status bar
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // Set fullscreen
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On API 19 to 22 only the translucent flag is set, since applyViewFlags changes
            // nothing below API 23.
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        applyViewFlags(window.getDecorView(), lightStatusBar, true);
    }

    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    @SuppressLint("InlinedApi")
    private static void applyViewFlags(View view, boolean lightStatusBar, boolean fullscreen) {
        if (view == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Reading the current value first keeps any other visibility bits already set on the
            // view.
            int systemUiVisibility = view.getSystemUiVisibility();

            if (fullscreen) {
                systemUiVisibility = systemUiVisibility | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            }

            if (lightStatusBar) {
                systemUiVisibility = systemUiVisibility & (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                systemUiVisibility = systemUiVisibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            view.setSystemUiVisibility(systemUiVisibility);
        }
    }

    public static int getStatusBarHeight(Context context) {
        if (context == null) {
            return 0;
        }

        int result;

        // 华为设备上每次都重新读取状态栏高度
        if (statusBarHeight > 0 && !RomUtils.getManufacturer().equals(RomUtils.HUAWEI)) {
            result = statusBarHeight;
        } else {
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
            }
            result = statusBarHeight;
        }

        return result;
    }

    public static int dpToPx(Context ctx, float dp) {
        final float scale = ctx.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel: at density 2.75, 10 dp gives
        // 27.5 + 0.5 = 28.0, so 28.
        return (int) (dp * scale + 0.5f);
    }
}
