/*
 * Wraps a ready Glide request and its target ImageView as a no-argument function; invoking it
 * starts the load.
 */
package com.didi.sdk.tools.imageloader.display

import android.widget.ImageView
import com.bumptech.glide.RequestBuilder
import com.didi.sdk.tools.imageloader.ImageLoader

class LoadIntoViewAction20(val builder : RequestBuilder<*>,
                           val errorHolder : Int,
                           val placeHolder : Int ,
                           val callback : ImageLoader.Callback? ,
                           val useFadeAnim : Boolean,
                           val shape : ImageLoader.Shape,
                           val view : ImageView):()->Unit{

    override fun invoke() {
        intoView();
    }

    fun intoView(){
        // Glide cancels any earlier request on this view before starting this one.
        builder.into(view);
    }
}
