package com.didi.sdk.tools.imageloader

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.didi.sdk.tools.imageloader.display.Display

object ImageLoader {
    enum class CacheMode { DISK }

    enum class Shape { CIRCLE }

    /** Answers true when it handled the result itself. */
    interface Callback {
        fun onLoadSuccess(drawable: Drawable?): Boolean

        fun onLoadFailed(): Boolean
    }

    @JvmStatic
    @JvmOverloads
    fun load(view: ImageView, res: Any, placeHolder: Int = 0, errorHolder: Int = 0, callback: Callback? = null) =
        Display.display(view, res, placeHolder, errorHolder, callback)
}
