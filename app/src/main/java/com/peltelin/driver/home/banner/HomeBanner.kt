/*
 * Shows a home-screen popup banner once the app reports that no order is running. A broadcast
 * receiver, registered when the object is first used, turns a running-order result of -1 or 0 into
 * a banner request unless cancelShow has set the cancel flag. prepareShow must be called first to
 * clear that flag and supply the Callback, since performShow does nothing without one. Each
 * response is filtered, mapped to PopupBannerItem and shown in one PopupDialogFragment, and the
 * callback hears of success, or of dismissal on a request error.
 */
package com.peltelin.driver.home.banner

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentManager
import com.didi.sdk.business.api.ActivityService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.tools.BroadcastHelper
import com.didi.sdk.foundation.tools.ResourceUtils
import com.peltelin.driver.R
import com.peltelin.driver.home.banner.api.BannerRequest
import com.peltelin.driver.home.banner.internal.PopupDialogFragment
import com.peltelin.driver.home.banner.model.PopupBannerItem
import com.peltelin.driver.home.main.MainActivity
import com.peltelin.driver.splash.model.BannerResponse
import com.peltelin.driver.util.TrackUtil
import kotlin.jvm.JvmStatic

/**
 * 首页弹窗广告
 */
object HomeBanner {

    private const val TAG = "HomeBanner -> "
    /**
     * Set by cancelShow and cleared by prepareShow; checked before requesting and again when a
     * reply arrives, so a reply that lands after cancelling is ignored.
     */
    private var cancelFlag = false

    internal var rootFragment: PopupDialogFragment? = null
    internal var callback: Callback? = null
    /**
     * Sent with every request and cleared after the first accepted response.
     */
    private var isFirstLaunch = true
    private val checkPendingOrderReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "action_running_order_result") {
                // A missing extra defaults to 0, which counts as no pending order.
                val value = intent?.getIntExtra("param_running_order_result",0)
                if (value == -1 || value == 0) {
                    notifyNoPendingOrder()
                }
            }
        }
    }

    init {
        // Registered once, when the object is first accessed.
        BroadcastHelper.registerReceiver(checkPendingOrderReceiver, "action_running_order_result")
    }

    @JvmStatic
    fun prepareShow(callback: Callback) {
        cancelFlag = false
        HomeBanner.callback = callback
    }

    @JvmStatic
    fun notifyNoPendingOrder() {
        if (!cancelFlag) {
            requestBannerInfo()
        }
    }

    @JvmStatic
    fun cancelShow() {
        cancelFlag = true
        callback = null
        // Dismisses any dialog still on screen and drops the reference so a later show starts
        // fresh.
        rootFragment?.dismiss()
        rootFragment = null
    }

    private fun requestBannerInfo() {
        BannerRequest.requestBanner(isFirstLaunch, RequestBannerCallback())
    }

    private fun performShow(dataList: ArrayList<BannerResponse.Data>) {
        if (callback == null) {
            return
        }
        // Keeps a second response from stacking another dialog over a visible one.
        if (rootFragment?.isShowing() == true) {
            return
        }
        //todo: need check lifecycle
        parseData(dataList)
            .takeIf { it.isNotEmpty() }
            ?.let {
                val rootFragment = PopupDialogFragment()
                rootFragment.setOnDismissListener(PerformShowDismissListener())
                rootFragment.show(callback!!.fragmentManager!!, it)
                callback!!.onSucceed()
                // Stored only after show, so the isShowing check sees this dialog on the next
                // response.
                HomeBanner.rootFragment = rootFragment
            }
    }

    /**
     * 解析配置数据
     */
    private fun parseData(dataList: ArrayList<BannerResponse.Data>): List<PopupBannerItem> {
        return dataList
            .filter {
                // Since && binds tighter than ||, each type is paired with its own URL check:
                // posterImage needs a non-blank pic_url and h5 a non-blank displayH5Url, and any
                // other type is dropped.
                it.type == "posterImage" && !it.pic_url.isNullOrBlank() || it.type == "h5" && !it.displayH5Url.isNullOrBlank()
            }
            .map {
                // Only posterImage reaches the else branch; H5_CUSTOM_WIDTH is never produced
                // here, but the when below must still cover it.
                val type = if (it.type == "h5") PopupBannerItem.Data.Type.H5
                else PopupBannerItem.Data.Type.IMAGE
                PopupBannerItem(
                    data = PopupBannerItem.Data(
                        id = it.id,
                        type = type,
                        url = when (type) {
                            PopupBannerItem.Data.Type.IMAGE -> it.pic_url
                            PopupBannerItem.Data.Type.H5, PopupBannerItem.Data.Type.H5_CUSTOM_WIDTH -> it.displayH5Url
                        },
                        toPageLink = it.to_page_link,
                        logData = it.logData,
                        h5DisplayRatio = when {
                            // Clamps the ratio: 0 or below becomes 1.33, 2.5 becomes 1.8, and 1.5
                            // is kept.
                            it.h5DisplayRatio <= 0 -> {
                                1.33f
                            }
                            it.h5DisplayRatio > 1.8 -> {
                                1.8f
                            }
                            else -> {
                                it.h5DisplayRatio
                            }
                        },
                        zxActMainPart = it.zxActMainPart,
                        impTracks = it.impTracks,
                        clickTracks = it.clickTracks,
                        closeTracks = it.closeTracks
                    )
                )
            }
    }

    class RequestBannerCallback : NetRequestCallback<ArrayList<BannerResponse.Data>> {
        override fun onReceiveResponse(requestName: String?, response: ArrayList<BannerResponse.Data>?) {
            // Accepted only when not cancelled and the current activity exists and is neither
            // finishing nor destroyed; otherwise the reply is dropped without telling the
            // callback.
            if (!cancelFlag && response != null && ActivityService.getInstance().currentActivity.let { it != null && !it.isFinishing && !it.isDestroyed }
            ) {
                isFirstLaunch = false
                performShow(response)
            }
        }

        override fun onReceiveError(requestName: String?, response: BaseNetResponse) {
            // The callback hears onDismiss only while MainActivity is on top.
            if (!cancelFlag && callback != null && ActivityService.getInstance().topActivity is MainActivity) {
                callback!!.onDismiss()
            }
            // Failures whose message equals the local network-error string are not tracked; every
            // other error is.
            if (ResourceUtils.getString(R.string.hh_main_driver_sdk_local_err_network) != response.errmsg) {
                TrackUtil.trackEvent("d_swan_popup", 2, null)
            }
        }
    }

    interface Callback {
        val context: Context
        val fragmentManager: FragmentManager?
        fun onFail()
        fun onDismiss()
        fun onSucceed()
    }

}
