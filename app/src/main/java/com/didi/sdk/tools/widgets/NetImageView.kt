package com.didi.sdk.tools.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.didi.sdk.tools.imageloader.ImageLoader

/** An ImageView that loads its picture from a url. */
open class NetImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr) {

    @JvmOverloads
    fun loadImage(url: String?, placeHolder: Int = 0, listener: ImageLoader.Callback? = null) {
        url ?: return
        ImageLoader.load(this, url, placeHolder, callback = listener)
    }

    fun setImageUrl(url: String?) = loadImage(url)

    companion object {
        @JvmStatic
        fun loadImage(view: ImageView, url: String?) {
            url ?: return
            ImageLoader.load(view, url)
        }
    }
}
