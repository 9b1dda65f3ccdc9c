package com.didi.sdk.foundation.permission

import android.content.res.Resources

/** The permission texts, from the app's resources. */
internal object ResourceUtils {
    private val resources: Resources by lazy(ResourcesClosure)

    @JvmStatic
    fun getString(id: Int): String = resources.getString(id)
}
