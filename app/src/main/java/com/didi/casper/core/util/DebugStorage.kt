package com.didi.casper.core.util

import android.content.Context
import com.didi.casper.core.base.util.CAUtils

/**
 * 调试开关的本地存储（SharedPreferences "casper_debug"）
 */
class DebugStorage private constructor() {
    private val sp get() = CAUtils.getContext()?.getSharedPreferences("casper_debug", Context.MODE_PRIVATE)

    fun getBoolean(key: String, default: Boolean): Boolean = sp?.getBoolean(key, default) ?: default

    fun putBoolean(key: String, value: Boolean) {
        sp?.edit()?.putBoolean(key, value)?.apply()
    }

    companion object {
        private val instance = DebugStorage()

        @JvmStatic
        fun getInstance() = instance
    }
}
