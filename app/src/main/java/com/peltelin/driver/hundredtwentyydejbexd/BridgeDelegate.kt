/*
 * Connects the dynamic page bridge to host services: user and system info, web and scheme
 * navigation, toasts, feature toggles and event tracking. A null input leads to a no-op, a null
 * result or the caller's default rather than a service call.
 */
package com.peltelin.driver.hundredtwentyydejbexd

import android.app.Activity
import android.content.Context
import android.net.Uri
import com.didi.hummer.core.engine.base.ICallback
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.H5Router
import com.didi.sdk.business.api.OmegaTracker
import com.didi.sdk.business.api.ToastService
import com.didi.sdk.business.api.ToggleService
import com.didi.sdk.foundation.hybrid.HybridInfoProvider
import com.didi.sdk.tools.utils.StringUtils
import com.peltelin.driver.SchemeManager
import com.lorretro.libdynamic.bridge.DynamicBridge

class BridgeDelegate : DynamicBridge.BridgeDelegate {
    companion object {
        /**
         * Toast type codes; only the info code selects the info toast, and 0, 1 or any other value
         * shows a plain toast.
         */
        private val TYPE_COMPLETED_TOAST = 0
        private val TYPE_ERROR_TOAST = 1
        private val TYPE_INFO_TOAST = 2
    }

    override fun getUserInfo(): Map<String, Any?>? {
        return HybridInfoProvider.getUserInfo()
    }

    override fun getSystemInfo(context: Context?): Map<String, Any?>? {
        // A null context, or one that is not an Activity, yields null instead of system info.
        val activity = context as? Activity
        return activity?.let {
            HybridInfoProvider.getSystemInfo(it, null)
        }
    }

    override fun startWebActivity(context: Context?, url: String?) {
        url?.also {
            // Only http and https URLs open in the web router; any other string, such as an app
            // scheme, goes to the scheme manager.
            if (url.startsWith("https://") || url.startsWith("http://")) {
                H5Router.getInstance().openUrl(
                        context ?: ContextProviderService
                        .getInstance().getContext(),
                    it)
            } else {
                SchemeManager.getInstance().openSchemeUri(Uri.parse(url))
            }
        }
    }

    override fun onToastShow(context: Context?, type: Int, content: String?) {
        context?.apply {
            if (!StringUtils.isEmpty(content)) {
                when (type) {
                    TYPE_INFO_TOAST -> ToastService.getInstance()
                        .showInfoToast(content)
                    else -> ToastService.getInstance()
                        .showToast(content)
                }
            }
        }
    }

    override fun onHandleScheme(context: Context?, scheme: String?) {
        scheme?.apply {
            SchemeManager.getInstance().openSchemeUri(Uri.parse(this))
        }
    }

    override fun getApolloStringParam(apolloName: String?, paramKey: String?, defaultExperimentValue: String): String? {
        // A null name returns null without reading any toggle; otherwise the default is passed on
        // to the experiment lookup.
        apolloName?.also {
            val apollo = ToggleService.getInstance().get(it)
            return apollo.getExperiment().getParam(paramKey, defaultExperimentValue)
        }
        return null
    }

    override fun getApollo(apolloName: String?, defaultStatus: Boolean): Boolean {
        // With a name, the toggle's allow result is returned and defaultStatus is ignored;
        // defaultStatus is returned only for a null name.
        apolloName?.also {
            val apollo = ToggleService.getInstance().get(it)
            return apollo.allow()
        }
        return defaultStatus
    }

    override fun onEventTrack(eventId: String?, map: Map<*,*>?) {
        // The cast checks only that this is a Map, since type arguments are erased, so a null map
        // stays null and key types go unchecked.
        OmegaTracker.getInstance().trackEvent(eventId, map as? Map<String, Any>)
    }

    override fun onShareMiniProgram(context: Context?, jsonStr: String?) {
    }

    override fun onShareMoments(context: Context?, momentsUrl: String?) {
    }

    override fun onTripShare(context: Context?, shareParams: Map<*, *>?) {
    }

    override fun onOpenAddressBook(context: Context?, callbackFunction: ICallback) {
    }
}
