/*
 * Turns a marketing push payload into a home message and dispatches it: onReceive turns the JSON
 * object back into text, parse decodes it with Gson and stamps the current driver uid onto it, and
 * only a non-null result reaches HHHomeMsgManager.dispatch.
 */
package com.peltelin.driver.msg.push

import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.core.home.msg.HHHomeMsg
import com.didi.sdk.business.core.home.msg.HHHomeMsgManager
import com.didi.sdk.foundation.push.didi.listener.HhMarketingMsgDiPushListener
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import org.json.JSONObject

class MarketingMsgDiPushListener : HhMarketingMsgDiPushListener() {
    override fun onReceive(data: JSONObject?) {
        // A null payload returns here, so nothing is parsed or dispatched.
        val jsonObject: String = data?.toString() ?: return
        val driverHomeMsg: HHHomeMsg? = parse(jsonObject)
        driverHomeMsg?.let {
            HHHomeMsgManager.dispatch(it)
        }
    }

    fun parse(jsonObject: String?): HHHomeMsg? {
        var driverHomeMsg: HHHomeMsg? = null
        try {
            val gsonBuilder = Gson()
            driverHomeMsg = gsonBuilder.fromJson(jsonObject, HHHomeMsg::class.java)
        } catch (e: JsonSyntaxException) {
            // Only JsonSyntaxException is caught; the message stays null and the uid step below is
            // skipped.
            LogService.getInstance().errorWithTag("HomeMsg", "Failed to parse data. ", e)
        }

        driverHomeMsg?.let {
            // The uid is read from DriverInfoService when the message is parsed and replaces any
            // mUid decoded from the payload.
            val driverInfoService = DriverInfoService.getInstance().uid
            it.mUid = driverInfoService
        }
        return driverHomeMsg
    }
}
