/*
 * Handles registration-result pushes the same way: the JSON payload is turned back into text,
 * decoded with RegisterResultHomeMsg.fromJson and dispatched to HHHomeMsgManager, while a null
 * payload is ignored and any parsing exception is logged and the message skipped.
 */
package com.peltelin.driver.msg.push

import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.core.home.msg.HHHomeMsgManager
import com.didi.sdk.foundation.push.didi.listener.HhRegisterResultDiPushListener
import com.peltelin.driver.msg.model.RegisterResultHomeMsg
import org.json.JSONObject

class RegisterResultDiPushListener : HhRegisterResultDiPushListener() {
    override fun onReceive(data: JSONObject?) {
        if (data == null) {
            return
        }

        var m: RegisterResultHomeMsg? = null
        try {
            m = RegisterResultHomeMsg.fromJson(data.toString())
        } catch (e: Exception) {
            LogService.getInstance().error("Failed to parse RegisterBroadcastCardEntity.", e)
        }

        m?.let {
            HHHomeMsgManager.dispatch(it)
        }
    }
}
