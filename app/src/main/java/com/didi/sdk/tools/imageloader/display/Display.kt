/*
 * Shows an image resource in an ImageView through Glide. Each of the three public entry points
 * gets a RequestManager from a Context, a Fragment or the view itself, and stops silently if none
 * is returned. Otherwise it replaces null options with the companion defaults and passes
 * everything to displayWithManager. That method sets up the request builder and hands it, with the
 * view and options, to Schedulers.executeOnMainThread.
 */
package com.didi.sdk.tools.imageloader.display

import android.content.Context
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.didi.sdk.tools.imageloader.GlideHelper
import com.didi.sdk.tools.imageloader.ImageLoader.CacheMode
import com.didi.sdk.tools.imageloader.ImageLoader.Callback
import com.didi.sdk.tools.imageloader.ImageLoader.Shape
import com.didi.sdk.tools.utils.Schedulers

class Display {

    companion object {
        /**
         * Used whenever a caller passes a null cacheMode.
         */
        private val DEFAULT_CACHE_MODE = CacheMode.DISK
        /**
         * Cross-fade stays on unless a caller passes false explicitly.
         */
        private const val USE_FADE_ANIM = true

        /**
         * display with context
         */
        internal inline fun <reified ResType : Any> display(context: Context, view: ImageView, res: ResType,
                              placeHolder: Int = 0, errorHolder: Int = 0,
                              callback: Callback?=null,
                              cacheMode: CacheMode?= null,
                              useFadeAnim: Boolean? = null,
                              shape: Shape? = null) {
            // A null manager makes the let block skip, so the view is left unchanged and the
            // callback is never invoked.
            val manager = GlideHelper.getManager(context)
            manager?.let {
                // Nulls are resolved to defaults here, so displayWithManager always receives a
                // non-null cacheMode and useFadeAnim.
                displayWithManager(it, view, res, placeHolder, errorHolder, callback, cacheMode ?: DEFAULT_CACHE_MODE, useFadeAnim ?: USE_FADE_ANIM, shape)
            }
        }

        /**
         * display with fragment
         */
        internal inline fun <reified ResType : Any> display(fragment: Fragment, view: ImageView, res: ResType,
                              placeHolder: Int = 0, errorHolder: Int = 0,
                              callback: Callback?=null,
                              cacheMode: CacheMode?= null,
                              useFadeAnim: Boolean?= null,
                              shape: Shape?=null) {
            // Same flow as the Context overload, but the manager comes from the fragment.
            val manager = GlideHelper.getManager(fragment)
            manager?.let {
                displayWithManager(it, view, res, placeHolder, errorHolder, callback, cacheMode ?: DEFAULT_CACHE_MODE, useFadeAnim ?: USE_FADE_ANIM, shape)
            }
        }

        /**
         * display when need use context default extra : context is the view's context
         */
        internal inline fun <reified ResType : Any> display(view: ImageView, res: ResType,
                              placeHolder: Int = 0, errorHolder: Int = 0,
                              callback: Callback?=null,
                              cacheMode: CacheMode?= null,
                              useFadeAnim: Boolean?= null,
                              shape: Shape?=null) {
            // The manager comes from the view, so no separate Context or Fragment is needed.
            val manager = GlideHelper.getManager(view)
            manager?.let {
                displayWithManager(it, view, res, placeHolder, errorHolder, callback,cacheMode ?: DEFAULT_CACHE_MODE, useFadeAnim ?: USE_FADE_ANIM, shape)
            }
        }

        private inline fun <reified ResType : Any> displayWithManager(manager: RequestManager, view: ImageView,
                                                 res: ResType,
                                                 placeHolder: Int, errorHolder: Int,
                                                 callback: Callback?,
                                                 cacheMode: CacheMode,
                                                 useFadeAnim: Boolean,
                                                 shape: Shape?){
            // ResType is reified, so GlideHelper.load receives the concrete resource type, for
            // example a String URL or an Int resource id.
            val requestBuilder = GlideHelper.load(manager, res)
            requestBuilder.error(errorHolder)
                    .placeholder(placeHolder)
            BuilderOptions.applyCallback(requestBuilder, callback)
            // With useFadeAnim false the builder keeps its default transition.
            if (useFadeAnim) {
                requestBuilder.transition(DrawableTransitionOptions().crossFade())
            }
            BuilderOptions.applyShape(requestBuilder, shape)
            // The builder is configured on the calling thread, and only this last step goes
            // through Schedulers.executeOnMainThread, together with the view and the options.
            Schedulers.executeOnMainThread(DisplayViewLambda28(requestBuilder, errorHolder, placeHolder, callback, useFadeAnim, shape, view))
        }
    }
}
