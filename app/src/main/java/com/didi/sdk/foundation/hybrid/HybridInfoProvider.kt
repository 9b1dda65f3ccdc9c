package com.didi.sdk.foundation.hybrid

import android.app.Activity
import android.os.Build
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.DriverInfoService

/** What the app tells its web pages and dynamic cards: the signed-in driver, and the app and device. */
object HybridInfoProvider {

    @JvmStatic
    fun getUserInfo(): Map<String, Any?> = DriverInfoService.getInstance().let {
        mapOf("uid" to it.uid, "token" to it.token, "phone" to it.phone, "driver_id" to it.driverId)
    }

    @JvmStatic
    fun getSystemInfo(activity: Activity, extra: Map<String, Any?>?): Map<String, Any?> {
        val metrics = activity.resources.displayMetrics
        return mapOf(
            "app_version" to AppInfoService.getInstance().appVersion,
            "company_id" to AppInfoService.getInstance().companyId,
            "device_id" to AppInfoService.getInstance().deviceId,
            "os_type" to "android",
            "os_version" to Build.VERSION.RELEASE,
            "model" to Build.MODEL,
            "screen_width" to metrics.widthPixels,
            "screen_height" to metrics.heightPixels
        ) + extra.orEmpty()
    }
}
