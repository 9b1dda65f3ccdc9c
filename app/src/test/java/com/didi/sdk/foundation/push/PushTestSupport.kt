package com.didi.sdk.foundation.push

import android.os.Looper
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.hundredtwentyydejbexd.PushConfig
import com.didi.sdk.business.api.push.PushServiceProvider
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Starts push as PushInitHelper does; the callback adds an upload parameter and a connected title. */
fun initPush(needHandleKickOffError: Boolean = false) = PushServiceProvider.getInstance().init(
    PushConfig.Builder()
        .app(RuntimeEnvironment.getApplication())
        .pushHost(RequestEnvService.getInstance().getPushHost())
        .needHandleKickOffError(needHandleKickOffError)
        .callback(object : PushConfig.Callback {
            override fun getExtraPushUploadParams(): Map<String, Any?> = mapOf("city" to "1")

            override fun getNotificationConfigProvider() = object : PushConfig.NotificationConfigProvider {
                override fun getPushConnectedTitle() = "On duty: orders reach you"

                override fun getPushDisconnectedTitle() = ""

                override fun getPushConnectingTitle() = ""
            }
        })
        .build()
)

/** Runs the main looper until the condition holds (5 s at most). */
fun waitFor(condition: () -> Boolean) {
    for (i in 0 until 500) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(10)
    }
}
