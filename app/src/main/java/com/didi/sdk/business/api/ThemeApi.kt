package com.didi.sdk.business.api

import com.didi.sdk.foundation.tools.UiUtils

/** The app's theme colours as colour values (ThemeConfig holds them as text). */
class ThemeApi private constructor() {
    fun getMainColor(): Int = UiUtils.colorOf(ThemeConfig.getInstance().highlightColor)

    companion object {
        private val INSTANCE = ThemeApi()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
