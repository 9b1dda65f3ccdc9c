/*
 * Sets up the push connection service and keeps it in step with the driver's online state. init
 * builds the push configuration, then registers this singleton as an online-state listener. From
 * then on, every start-off or end-off event refreshes the push service. The notification provider
 * checks the online state each time a disconnected title is requested.
 */
package com.peltelin.driver.app.third.hundredtwentymowojvzg

import android.app.Application
import android.os.Bundle
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.hundredtwentyydejbexd.PushConfig
import com.didi.sdk.business.api.push.PushServiceProvider
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.foundation.tools.ResourceUtils
import com.peltelin.driver.R

object PushInitHelper : OnlineStateBusinessServiceProvider.OnlineStateListener{

    @JvmStatic
    fun init(app: Application) {
        // The push host is read from the request environment once, when the builder runs, so a
        // later host change is not picked up here.
        PushServiceProvider.getInstance().init(
                PushConfig.Builder()
                        .app(app)
                        .needHandleKickOffError(false)
                        .pushHost(RequestEnvService.getInstance().getPushHost())
                        .callback(object : PushConfig.Callback {
                            // No extra parameters are supplied for push uploads.
                            override fun getExtraPushUploadParams(): MutableMap<String, Any>? {
                                return null
                            }

                            override fun getNotificationConfigProvider(): PushConfig.NotificationConfigProvider {
                                return NotificationConfigProviderImpl()
                            }
                        })
                        .build())

        // The listener is added only after push init has been called, so refresh calls from the
        // callbacks below reach a configured push service.
        OnlineStateBusinessService.getInstance().addListener(this)
    }

    /**
     * Going off duty and coming online both trigger the same refresh.
     */
    override fun onEndOff(isManual: Boolean, extra: Bundle?) {
        PushServiceProvider.getInstance().refresh()
    }

    override fun onStartOff(isManual: Boolean, extra: Bundle?) {
        PushServiceProvider.getInstance().refresh()
    }

    private class NotificationConfigProviderImpl : PushConfig.NotificationConfigProvider {
        /**
         * The connecting and connected states both get an empty title.
         */
        override fun getPushConnectingTitle(): String {
            return ""
        }

        override fun getPushConnectedTitle(): String {
            return ""
        }

        override fun getPushDisconnectedTitle(): String {
            // The online state is checked on every call: an online driver gets the online text,
            // and anyone else gets the end-off text.
            return if (OnlineStateBusinessService.getInstance().isOnline) {
                ResourceUtils.getString(R.string.hh_main_push_notification_online_content)
            } else {
                ResourceUtils.getString(R.string.hh_main_push_notification_end_off_content)
            }
        }
    }
}
