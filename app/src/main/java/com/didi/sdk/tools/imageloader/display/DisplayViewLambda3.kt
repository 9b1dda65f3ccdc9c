/*
 * Defers a prepared Glide request into an ImageView until invoked, like the nullable variant, but
 * the constructor requires a non-null callback and shape.
 */
package com.didi.sdk.tools.imageloader.display

import android.widget.ImageView
import com.bumptech.glide.RequestBuilder
import com.didi.sdk.tools.imageloader.ImageLoader

class DisplayViewLambda3(
        private val requestBuilder: RequestBuilder<*>,
        private val errorHolder: Int,
        private val placeHolder: Int,
        private val callback: ImageLoader.Callback,
        private val useFadeAnim: Boolean,
        private val shape: ImageLoader.Shape,
        private val view: ImageView) : () -> Unit {
    override fun invoke() {
        // The load starts at this call, not at construction.
        requestBuilder.into(view)
    }
}
