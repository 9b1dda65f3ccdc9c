/*
 * Adapts a FusionSettingEngine to the BusinessAgent contract. Most overrides fetch the engine's
 * setting delegate anew on each call and forward to it, so whichever delegate the engine holds at
 * that moment answers. A few overrides return fixed values without consulting the engine.
 */
package com.didi.onehybrid.business.hundredtwentymlftd

import android.content.Context

import com.didi.onehybrid.BusinessAgent
import com.didi.onehybrid.FusionSettingEngine
import com.didi.onehybrid.business.core.WebDelegate
import com.didi.onehybrid.model.ThirdPageReminderData

class CompatibleBusinessAgent(
    private val fusionSettingEngine: FusionSettingEngine,
    context: Context?
) :
    BusinessAgent(context) {

    /**
     * Returns the fixed string "-1" regardless of context or engine state.
     */
    override fun getUserPhone(): String {
        return "-1";
    }

    override fun isWhiteUrl(context: Context?, url: String): Boolean {
        // A null context short-circuits to false before the delegate is reached, because the
        // delegate call takes a non-null Context.
        return if (context != null) {
            fusionSettingEngine.getSettingDelegate().shouldIntercept(context, url)
        } else false
    }

    override fun refreshAppLocale(context: Context) {
        // The base class refreshes its locale first, then the delegate is given the same context.
        super.refreshAppLocale(context)
        fusionSettingEngine.getSettingDelegate().refreshAppLocale(context)
    }


    override fun getBusinessUA(): String {
        return fusionSettingEngine.getSettingDelegate().getBusinessUA()
    }

    override fun getCommonHeaders(): MutableMap<String, String> {
        return fusionSettingEngine.getSettingDelegate().getCommonHeaders()
    }

    override fun getHostInterceptListener(): WebDelegate.ThirdHostInterceptListener? {
        return fusionSettingEngine.getSettingDelegate().getHostInterceptListener()
    }

    override fun addCommonQuery(url: String): String {
        return fusionSettingEngine.getSettingDelegate().addCommonQuery(url)
    }

    /**
     * Always false for any context or URL, even null; the delegate is not asked.
     */
    override fun shouldIntercept(context: Context?, url: String?): Boolean {
        return false;
    }

    override fun getThirdPageReminderData(context: Context): ThirdPageReminderData {
        return fusionSettingEngine.getSettingDelegate().getThirdPageReminderData(context)
    }

    override fun shouldInterceptThirdUrl(): Boolean {
        return fusionSettingEngine.getSettingDelegate().isWhiteUrl()
    }

    override fun getWhiteHost(): List<String> {
        return fusionSettingEngine.getSettingDelegate().getWhiteHost()
    }

}
