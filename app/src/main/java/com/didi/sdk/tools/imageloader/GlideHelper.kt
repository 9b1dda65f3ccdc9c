package com.didi.sdk.tools.imageloader

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import android.graphics.drawable.Drawable

/** Glide request managers for a context, fragment or view; none for a finished activity or a detached fragment. */
object GlideHelper {
    fun getManager(context: Context): RequestManager? =
        if (context is Activity && (context.isFinishing || context.isDestroyed)) null else Glide.with(context)

    fun getManager(fragment: Fragment): RequestManager? = if (fragment.isAdded) Glide.with(fragment) else null

    fun getManager(view: View): RequestManager? = getManager(view.context)

    fun load(manager: RequestManager, res: Any): RequestBuilder<Drawable> = manager.load(res)
}
