/*
 * Initializes the dialog service with an app, a style and a callback that handles two events. A
 * tapped dialog button goes to internalHandleButtonSchemeClick, which switches on the button's
 * scheme_type to open web pages, change the online state, set a mode, refresh orders, start face
 * or car verification, or open overlay permission settings. A dialog action is reported by sending
 * its parameter map as a request on a worker thread. No response callback is given, so the result
 * and any failure are not seen here.
 */
package com.peltelin.driver.app.third.hundredtwentymlftd

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.AppletRouter
import com.didi.sdk.business.api.DialogService
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo.DialogButtonInfo
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.FaceVerifyService
import com.didi.sdk.business.api.H5Page
import com.didi.sdk.business.api.H5Router
import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.ToastService
import com.didi.sdk.business.api.dialog.DialogConfig
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider.StateChange
import com.didi.sdk.business.core.modesettings.api.ModeSettings
import com.didi.sdk.business.core.safety.api.SafetyBusinessService
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.RequestBuilder
import com.didi.sdk.foundation.tools.SpiDepsApi
import com.didi.sdk.tools.utils.OverlayUtils
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.peltelin.driver.R
import com.peltelin.driver.util.Constants
import kotlin.jvm.JvmStatic

object DialogInitHelper {
    private const val TAG = "DialogInitHelper"

    @JvmStatic
    fun init(app: Application) {
        DialogService.getInstance().init(
            DialogConfig.Builder()
                .setApp(app)
                .setDialogStyle(2)
                .setCallback(object : DialogConfig.Callback {
                    override fun handleButtonSchemeClick(
                        activity: Activity,
                        buttonInfo: DialogButtonInfo
                    ) {
                        internalHandleButtonSchemeClick(activity, buttonInfo)
                    }

                    override fun notifyDialogAction(params: Map<String, Any?>) {
                        val request = RequestBuilder.Builder()
                            .baseUrl(Constants.INTERCEPT_NOTICE_URL)
                            .threadType(ThreadType.WORKER)
                            .apiName("dInterceptNotice")
                            .params(params)
                            .build()
                        NetRequestManager.getInstance().sendRequest<Any>(request, null)
                    }
                })
                .build()
        )
    }

    /**
     * Cases read order, driver and app data from their services at tap time, so the values reflect
     * the current state rather than the state at init.
     */
    private fun internalHandleButtonSchemeClick(activity: Activity, info: DialogButtonInfo) {
        when (info.scheme_type) {
            -1 -> {
                // A null url, or one that Uri.parse rejects, leaves uri null, and the tap then
                // does nothing.
                val uri = runCatching { info.url?.let { Uri.parse(it) } }.getOrNull()
                if (uri != null) {
                    val pageJumpService = AppletRouter.getInstance()
                    val scheme = uri.scheme
                    // A URL whose scheme equals the router's http or https scheme goes to
                    // AppletRouter.jump; a URL with no scheme or any other scheme opens through
                    // H5Router using the raw string.
                    if (scheme == null || (scheme != pageJumpService.httpScheme && scheme != pageJumpService.httpsScheme)) {
                        H5Router.getInstance().openUrl(activity, info.url)
                    } else {
                        pageJumpService.jump(uri)
                    }
                }
            }

            1 -> {
                // Opens the H5 host with a query built from the current order id and product id,
                // for example oid=42&product=7; the !! throws NullPointerException if the builder
                // returns null.
                H5Router.getInstance().openPage(
                    activity,
                    RequestEnvService.getInstance().h5Host,
                    H5Page.H5Request.Builder()
                        .setQuery(
                            "oid=${OrderServingService.getInstance().orderCache.currentOid}" +
                                "&product=${AppInfoService.getInstance().productId}"
                        ).build()!!
                )
            }

            2 -> {
                // Passes the cached trip ids of the current order to trip sharing.
                SafetyBusinessService.getInstance()
                    .shareTrips(activity, OrderServingService.getInstance().orderCache.tripIds)
            }

            3 -> {
                OnlineStateBusinessService.getInstance().openStateDialog()
            }

            4 -> {
                // A non-numeric key falls back to 0, which, like any value other than 1 or 2,
                // requests offline; key "2" gives endOff and key "x" gives offline.
                val value = runCatching { info.key.toInt() }.getOrDefault(0)
                OnlineStateBusinessService.getInstance()
                    .changeState(when (value) {
                        1 -> StateChange.online(0)
                        2 -> StateChange.endOff(0)
                        else -> StateChange.offline(0)
                    })
            }

            5 -> {
                // A missing extraInfo or modeSettingSource sets mode 0.
                ModeSettings.getInstance()
                    .setMode(info.extraInfo?.modeSettingSource ?: 0)
            }

            6 -> {
                OrderServingService.getInstance().refresh()
            }

            7 -> {
                // Both verification cases, 7 and 9, do nothing when extraInfo is null.
                info.extraInfo?.let {
                    FaceVerifyService.getInstance().verifyUser(
                        FaceVerifyService.UserVerifyParam.Builder()
                            .setBizCode(it.faceBizCode)
                            .setSessionId(it.faceSessionId)
                            .build(),
                        null
                    )
                }
            }

            8 -> {
                // On API 23 and later this opens the system overlay permission screen for this
                // package; if startActivity throws, for example when no activity handles the
                // intent, the user sees a toast and the error is logged. Older versions delegate
                // to OverlayUtils.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    try {
                        val intent = Intent(
                            "android.settings.action.MANAGE_OVERLAY_PERMISSION",
                            Uri.parse("package:${SpiDepsApi.getAppPackageName()}")
                        )
                        activity.startActivity(intent)
                    } catch (e: Exception) {
                        ToastService.getInstance()
                            .showToast(activity.getString(R.string.hh_main_open_sys_float_window_error))
                        LogService.getInstance()
                            .log(TAG, "Failed to performRequestFloatWindowPermission.", e)
                    }
                } else {
                    OverlayUtils.requestPermission(activity)
                }
            }

            9 -> {
                info.extraInfo?.let {
                    FaceVerifyService.getInstance().verifyCar(
                        FaceVerifyService.CarVerifyParam().apply {
                            bizCode = it.faceBizCode
                            // The driver id and debug flag come from the app's services, while
                            // bizCode and greatId come from the button's extra info.
                            driverId = DriverInfoService.getInstance().driverId
                            greatId = it.greatId
                            debug = AppInfoService.getInstance().isDebug()
                        },
                        FaceVerifyService.CarVerifyCallback { result ->
                            // A non-zero result takes an online driver offline
                            if (result != 0 &&
                                OnlineStateBusinessService.getInstance().isOnline
                            ) {
                                OnlineStateBusinessService.getInstance()
                                    .changeState(StateChange.offline(0))
                            }
                        })

                }
            }

            else -> {
                // Unknown scheme types throw in debug builds, so the error surfaces during the
                // tap, and are only logged in release builds.
                if (AppInfoService.getInstance().isDebug()) {
                    throw IllegalArgumentException("")
                } else {
                    LogService.getInstance()
                        .log(TAG, "无法识别的弹窗按钮scheme类型: ${info.scheme_type} !!")
                }
            }
        }
    }
}
