package com.didi.sdk.foundation.push

import android.app.Activity
import android.content.Context
import android.net.Uri
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.DriverInfoServiceProvider
import com.didi.sdk.business.api.H5Router
import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.api.push.PushServiceProvider
import com.didi.sdk.messagecenter.MessageCenter
import com.peltelin.driver.SchemeManager

/**
 * What the push part takes from the app: the push host of the PushConfig, the account, the log, and the pages a
 * push opens.
 */
object PushRuntime {

    val appId: String
        get() = AppInfoService.getInstance().packageName

    /** The sign-in ticket of the driver. */
    val ticket: String
        get() = DriverInfoService.getInstance().token

    val logger: LogService
        get() = LogService.getInstance()

    @JvmStatic
    fun getHost(): String = PushServiceProvider.getInstance().pushConfig.pushHost

    fun log(tag: String, msg: String) = logger.info(tag, msg)

    fun debug(tag: String, msg: String) = logger.debug(tag, msg)

    fun info(tag: String, msg: String) = logger.info(tag, msg)

    fun warn(tag: String, msg: String) = logger.warn(tag, msg)

    fun error(tag: String, msg: String) = logger.error(tag, msg)

    val navigator = Navigator

    object Navigator {
        fun channelId(): String = AppInfoService.getInstance().packageName

        fun messageConfig(): MessageCenter.Config = MessageCenter.Config(channelId())

        fun addLoginStateListener(l: DriverInfoServiceProvider.LoginStateChangedListener) =
            DriverInfoService.getInstance().addLoginStateChangedListener(l)

        fun removeLoginStateListener(l: DriverInfoServiceProvider.LoginStateChangedListener) =
            DriverInfoService.getInstance().removeLoginStateChangedListener(l)

        fun log(tag: String, msg: String) = PushRuntime.log(tag, msg)

        fun topActivity(): Activity? = ContextProviderService.getInstance().currentActivity

        fun context(): Context = ContextProviderService.getInstance().appContext

        fun openWebPage(context: Context, url: String) = H5Router.getInstance().openUrl(context, url)

        /** Opens an in-app link (the app's scheme) where SchemeManager sends it, over the top page if there is one. */
        fun openPage(link: String) = SchemeManager.getInstance().openSchemeUri(Uri.parse(link))

        fun urlScheme(): String = "peltelin"
    }
}
