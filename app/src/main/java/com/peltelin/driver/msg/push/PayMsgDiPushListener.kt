/*
 * Decodes a pay push payload into a PaidHomeMsg through its fromJson and dispatches it to
 * HHHomeMsgManager; a null payload returns early, and any exception while parsing is logged so the
 * message is dropped.
 */
package com.peltelin.driver.msg.push

import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.core.home.msg.HHHomeMsgManager
import com.didi.sdk.foundation.push.didi.listener.HhPayDiPushListener
import com.peltelin.driver.msg.model.PaidHomeMsg
import org.json.JSONObject

class PayMsgDiPushListener : HhPayDiPushListener() {
    override fun onReceive(data: JSONObject?) {
        if (data == null) {
            return
        }
        var m: PaidHomeMsg? = null
        try {
            m = PaidHomeMsg.fromJson(data.toString())
        } catch (e: Exception) {
            LogService.getInstance().error("Failed to parse PaidBroadcastCardEntity.", e)
        }

        m?.let {
            HHHomeMsgManager.dispatch(it)
        }
    }
}
