package com.didi.sdk.foundation.push.didi.connection

import com.didi.sdk.foundation.push.PushFlavorConfig
import com.didi.sdk.foundation.push.PushRuntime
import com.didi.sdk.foundation.push.didi.DiPushManager
import com.didi.sdk.push.PushClient
import com.didi.sdk.tpush.StatusListener

/**
 * Hears the DiPush connection: hands its state to DiPushManager; when the server kicks the device off, asks for a
 * new push ticket and connects again with it.
 */
class PushConnStateListener : StatusListener {

    interface Callback {
        fun onSuccess()

        fun onResult(code: Int)
    }

    override fun onStatusChanged(status: Int) {
        if (status != PushClient.STATUS_KICKED_OFF) {
            DiPushManager.onState(status)
            return
        }
        DiPushManager.onState(PushClient.STATUS_CLOSED)
        PushFlavorConfig.addPushOnKickOffError(object : Callback {
            override fun onSuccess() = DiPushManager.start(false)

            override fun onResult(code: Int) = PushRuntime.warn(TAG, "kicked off, no new push ticket: $code")
        })
    }

    companion object {
        private const val TAG = "PushConnStateListener"
    }
}
