/*
 * Wraps a prepared Glide request and its target ImageView as a no-argument function, so the load
 * into the view can be deferred and run later.
 */
package com.didi.sdk.tools.imageloader.display

import android.widget.ImageView
import com.bumptech.glide.RequestBuilder
import com.didi.sdk.tools.imageloader.ImageLoader

class IntoViewLambda16(
    private val builder: RequestBuilder<*>,
    private val errorHolder: Int,
    private val placeHolder: Int,
    private val callback: ImageLoader.Callback?,
    private val useFadeAnim: Boolean,
    private val shape: ImageLoader.Shape?,
    private val view: ImageView
) : () -> Unit {
    /**
     * Calling the object just delegates to intoView, which lets it be passed anywhere a () -> Unit
     * is expected.
     */
    override operator fun invoke() = intoView()

    // Starts the prepared request into the target view.
    fun intoView() {
        builder.into(view)
    }
}
