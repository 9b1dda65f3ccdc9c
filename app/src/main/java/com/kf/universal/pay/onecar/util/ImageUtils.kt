package com.kf.universal.pay.onecar.util

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

object ImageUtils {
    /** Loads the picture at url into view; none when there is no url. */
    @JvmStatic
    fun loadImage(context: Context, url: String?, view: ImageView) {
        if (!url.isNullOrBlank()) {
            Glide.with(context).load(url).into(view)
        }
    }
}
