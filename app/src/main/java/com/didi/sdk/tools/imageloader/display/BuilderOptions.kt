package com.didi.sdk.tools.imageloader.display

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.didi.sdk.tools.imageloader.ImageLoader

internal object BuilderOptions {
    fun applyCallback(builder: RequestBuilder<Drawable>, callback: ImageLoader.Callback?) {
        callback ?: return
        builder.listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean) =
                callback.onLoadFailed()

            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource,
                                         isFirstResource: Boolean) = callback.onLoadSuccess(resource)
        })
    }

    fun applyShape(builder: RequestBuilder<Drawable>, shape: ImageLoader.Shape?) {
        if (shape == ImageLoader.Shape.CIRCLE) {
            builder.circleCrop()
        }
    }
}
