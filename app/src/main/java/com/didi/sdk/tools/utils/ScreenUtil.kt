/*
 * Reports status bar height and display width, height and scaled density in pixels, read from the
 * system-wide Resources or from a given Context or Activity. The no-argument status bar height is
 * read once from a system dimension and cached in a companion field, while the Activity variant
 * measures the window's visible frame. The no-argument size readers return 0 when system display
 * metrics are null.
 */
package com.didi.sdk.tools.utils

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.util.DisplayMetrics
import com.android.internal.R

class ScreenUtil private constructor() {
    companion object {
        // Cached status bar height; 0 means it has not been read yet.
        private var sStatusBarHeight = 0
        @JvmStatic
        fun getStatusBarHeight() = if (sStatusBarHeight == 0) {
            val statusBarHeight = Resources.getSystem().getDimensionPixelSize(R.dimen.status_bar_height)
            sStatusBarHeight = statusBarHeight
            statusBarHeight
        } else {
            sStatusBarHeight
        }

        @JvmStatic
        fun getStatusBarHeight(activity: Activity): Int {
            val rect = Rect()
            activity.window.decorView.getWindowVisibleDisplayFrame(rect)
            // The top of the visible display frame is the space taken by window decoration above
            // it, normally the status bar.
            return rect.top
        }

        fun getWindowWidth(): Int {
            return if (Resources.getSystem().displayMetrics != null) Resources.getSystem().displayMetrics.widthPixels else 0
        }

        fun getWindowWidth(context: Context): Int {
            val resources: Resources = context.resources
            val displayMetrics: DisplayMetrics = resources.displayMetrics
            return displayMetrics.widthPixels
        }

        @JvmStatic
        fun getScreenWidth() = getWindowWidth()

        fun getWindowHeight(): Int {
            return if (Resources.getSystem().displayMetrics != null) Resources.getSystem().displayMetrics.heightPixels else 0
        }

        fun getWindowHeight(context: Context): Int {
            val resources: Resources = context.resources
            val displayMetrics: DisplayMetrics = resources.displayMetrics
            return displayMetrics.heightPixels
        }

        /**
         * Returns Any because the branches yield a Float scaledDensity or the Int fallback 1, so
         * callers must check or cast the type.
         */
        fun getScreenDensity(): Any {
            return if (Resources.getSystem().displayMetrics != null) Resources.getSystem().displayMetrics.scaledDensity else 1
        }

        fun getScreenDensity(context: Context): Float {
            return Resources.getSystem().displayMetrics.scaledDensity
        }
    }
}
