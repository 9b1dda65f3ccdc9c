package com.didi.onehybrid

import android.content.Context
import com.didi.onehybrid.business.core.WebDelegate
import com.didi.onehybrid.model.ThirdPageReminderData

/** What the app tells the container about its business: user agent, headers, trusted hosts. */
abstract class BusinessAgent(protected val context: Context?) {
    open fun getUserPhone(): String = ""
    open fun isWhiteUrl(context: Context?, url: String): Boolean = false
    open fun refreshAppLocale(context: Context) {}
    open fun getBusinessUA(): String = ""
    open fun getCommonHeaders(): MutableMap<String, String> = HashMap()
    open fun getHostInterceptListener(): WebDelegate.ThirdHostInterceptListener? = null
    open fun addCommonQuery(url: String): String = url
    open fun shouldIntercept(context: Context?, url: String?): Boolean = false
    open fun getThirdPageReminderData(context: Context): ThirdPageReminderData = ThirdPageReminderData()
    open fun shouldInterceptThirdUrl(): Boolean = false
    open fun getWhiteHost(): List<String> = emptyList()
}
