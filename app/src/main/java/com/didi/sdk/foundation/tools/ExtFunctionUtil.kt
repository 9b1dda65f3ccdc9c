/*
 * Extension helpers that turn resource IDs into strings, colors, drawables and pixel sizes,
 * convert dp to pixels, inflate layouts and obtain ViewModels. Resource lookups use the context
 * from SpiDepsApi.getAppContext(), and inflation goes through one lazily created companion
 * inflater. The extensions are members of ExtFunctionUtil, so callers need an instance in scope to
 * use them.
 */
package com.didi.sdk.foundation.tools

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ExtFunctionUtil {

    companion object {
        // Shared inflater bound to the application context
        @JvmStatic
        private val layoutInflater by lazy {
            LayoutInflater.from(SpiDepsApi.getAppContext())
        }
    }

    fun Int.getAsString(): String {
        // IDs of zero or below return an empty string without any lookup.
        return if (this <= 0)  "" else SpiDepsApi.getAppContext().getString(this)
    }

    fun Int.getAsString(vararg params: Any?): String {
        return if (this <= 0) "" else SpiDepsApi.getAppContext().resources.getString(this, *params)
    }

    fun Int.getAsColor(): Int {
        return if (this <= 0) 0 else SpiDepsApi.getAppContext().resources.getColor(this)
    }

    /**
     * Null and unparsable input both give default; "#FF0000" parses, while "abc" falls back.
     */
    fun String?.parseAsColor(default: Int = 0): Int = if (this == null) default else runCatching {
        Color.parseColor(this)
    }.getOrDefault(default)

    fun Int.getAsDrawable(): Drawable {
        return SpiDepsApi.getAppContext().resources.getDrawable(this)
    }

    fun Int.getAsPixels(): Int {
        return SpiDepsApi.getAppContext().resources.getDimensionPixelSize(this)
    }

    /**
     * Uses system display metrics and truncates, so at density 1.5, 3.dp2px() gives 4.5, then 4.
     */
    fun Number.dp2px(): Int =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this.toFloat(),
            Resources.getSystem().displayMetrics
        ).toInt()

    fun Int.inflate(parent: ViewGroup? = null, attachToParent: Boolean = false): View {
        return layoutInflater.inflate(this, parent, attachToParent)
    }

    fun <T : View> ViewGroup.inflate(layout: Int, attachToParent:Boolean = false): T  {
        // When attachToParent is true, inflate returns the parent itself, so T must match that.
        return layoutInflater.inflate(layout, this, attachToParent) as T
    }

    inline fun <reified T : ViewModel> ViewModelStoreOwner.getSelfViewModel(configLiveData: T.() -> Unit = {}): T =
        getViewModel(this, configLiveData)

    /**
     * ViewModelProvider reuses one instance per owner, so configLiveData reruns on every call.
     */
    inline fun <reified T : ViewModel> getViewModel(owner: ViewModelStoreOwner, configLiveData: T.() -> Unit = {}): T =
        ViewModelProvider(owner).get(T::class.java).apply{ configLiveData() }
}
