/*
 * Routes third-party push messages through MessageCenter: init registers this object as the
 * ExternalMessage handler and login listener, and release removes both. Arriving pass-through
 * messages go first to an optional ThirdPartyPushListener and fall back to the default display.
 * Clicks and launch intents reach handlePageJump, which parses the JSON payload and opens its link
 * as a web or native page.
 */
package com.didi.sdk.foundation.push.hundredtwentyzbpvfm

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.didi.sdk.business.api.DriverInfoServiceProvider
import com.didi.sdk.foundation.push.PushRuntime
import com.didi.sdk.messagecenter.MessageCenter
import com.didi.sdk.messagecenter.model.ExternalMessage
import com.didi.sdk.tools.utils.StringUtils
import com.didichuxing.foundation.service.ServiceFactory
import org.json.JSONObject

object ThirdPartyPushCenter : ExternalMessage.Handler(PushRuntime.navigator.channelId()),
    DriverInfoServiceProvider.LoginStateChangedListener {

    private const val TAG = "ThirdPartyPushCenter ->"

    private const val PORTAL_TYPE_WEB = 10

    /**
     * Looked up once, when the object is first used; a null result means no listener, so every
     * pass-through message falls back to the default display.
     */
    private var _listener: ThirdPartyPushListener? =
        ServiceFactory.createService(ThirdPartyPushListener::class.java).getService()

    /**
     * Must run before start: MessageCenter is initialised before its config is set and before this
     * object registers for ExternalMessage.
     */
    fun init(context: Context) {
        MessageCenter.init(context)
        MessageCenter.setConfig(PushRuntime.navigator.messageConfig())
        MessageCenter.with(this).of(ExternalMessage::class.java).register(this)
        PushRuntime.navigator.addLoginStateListener(this)
    }

    fun release() {
        MessageCenter.unregister(ExternalMessage::class.java)
        PushRuntime.navigator.removeLoginStateListener(this)
    }

    fun start() {
        // Skips start when already connected, so a live connection is not started again.
        if (!isConnected()) {
            MessageCenter.start()
        }
    }

    fun stop() {
        MessageCenter.stop()
    }

    fun isConnected(): Boolean {
        return MessageCenter.isConnected()
    }

    override fun onLoginStateChanged(isLogin: Boolean) {
        if (isLogin) {
            // On login, hands MessageCenter's current user back to setUser; logout does nothing
            // here.
            MessageCenter.setUser(MessageCenter.user())
        }
    }

    override fun onPassThroughMessageArrive(message: ExternalMessage<*>) {
        // A missing listener counts as not handled; only a true result suppresses the default
        // title and content.
        val handled = _listener?.onReceived(message.body) ?: false
        if (!handled) {
            PushRuntime.navigator.log(TAG, "onPassThroughMessageArrive -> show default title and content.")
            super.onPassThroughMessageArrive(message)
        }
    }

    override fun onMessageClick(message: ExternalMessage<*>) {
       handlePageJump(message.body)
    }

    @JvmStatic
    fun handlePageJump(intent: Intent?) {
        // Reads the "payload" extra; a null intent or a missing extra gives null, which the
        // overload below returns without acting.
        handlePageJump(intent?.extras?.getString("payload"))
    }

    // Opens the push link of a payload, as a web page or a native page, and returns the payload when it was not empty.
    @JvmStatic
    fun handlePageJump(msgJsonStr: String?): String? {
        return msgJsonStr
            ?.takeIf { !StringUtils.isEmpty(msgJsonStr) }
            ?.apply {
                try {
                    PushRuntime.navigator.log(TAG, "handleThirdPartyJump: $this")
                    JSONObject(this)
                        .optJSONObject("GulfstreamDriverSysPush")
                        ?.apply {
                            val pushLink = optString("android_push_link")
                            val pageJumpFlag = StringUtils.isEmpty(pushLink)
                            // An empty android_push_link is only logged, and nothing opens.
                            if (pageJumpFlag) {
                                PushRuntime.navigator.log(TAG, "Failed to processPayloadMsg. (pushLink is null)")
                            } else if (PushRuntime.navigator.topActivity() != null) {
                                if (optInt("portalType") == PORTAL_TYPE_WEB) {
                                    PushRuntime.navigator.openWebPage(PushRuntime.navigator.context(), pushLink)
                                } else {
                                    PushRuntime.navigator.openPage(pushLink)
                                }
                            } else {
                                val uri = if (optInt("portalType") == PORTAL_TYPE_WEB) {
                                    Uri.parse("${PushRuntime.navigator.urlScheme()}://web?url=${Uri.encode(pushLink)}")
                                } else {
                                    Uri.parse(pushLink)
                                }
                                PushRuntime.navigator.openPage(uri.toString())
                            }
                        } ?: PushRuntime.navigator.log(TAG, "Failed to handleThirdPartyJump. (GulfstreamDriverSysPush didn't found)")
                } catch (throwable: Throwable) {
                    PushRuntime.navigator.log(TAG, "Failed to processPayloadMsg. ${throwable.localizedMessage}")
                }
            }
    }
}
