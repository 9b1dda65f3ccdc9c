package com.didi.onehybrid

import android.content.Context
import com.didi.onehybrid.business.core.WebDelegate
import com.didi.onehybrid.model.ThirdPageReminderData

/** Holds the app's settings for the container. */
class FusionSettingEngine(private val delegate: SettingDelegate = object : SettingDelegate {}) {

    fun getSettingDelegate(): SettingDelegate = delegate

    interface SettingDelegate {
        fun shouldIntercept(context: Context, url: String): Boolean = false
        fun refreshAppLocale(context: Context) {}
        fun getBusinessUA(): String = ""
        fun getCommonHeaders(): MutableMap<String, String> = HashMap()
        fun getHostInterceptListener(): WebDelegate.ThirdHostInterceptListener? = null
        fun addCommonQuery(url: String): String = url
        fun getThirdPageReminderData(context: Context): ThirdPageReminderData = ThirdPageReminderData()
        fun isWhiteUrl(): Boolean = false
        fun getWhiteHost(): List<String> = emptyList()
    }
}
