package com.didi.sdk.business.core.home.msg

import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.foundation.tools.BroadcastHelper
import java.util.Collections

/**
 * The home page's messages: the push listeners dispatch them here (a message with the id of one kept replaces it;
 * one that names no driver is the signed-in driver's), and the home page, told by ACTION_HOME_MSG, asks for them.
 */
object HHHomeMsgManager {

    const val ACTION_HOME_MSG = "action_home_msg"

    val messages: MutableList<HHHomeMsg> = Collections.synchronizedList(ArrayList())

    @JvmStatic
    fun dispatch(msg: HHHomeMsg) {
        msg.mUid = msg.mUid ?: DriverInfoService.getInstance().uid
        synchronized(messages) {
            messages.removeIf { msg.mId != null && it.mId == msg.mId }
            messages.add(msg)
        }
        BroadcastHelper.sendAction(ACTION_HOME_MSG)
    }

    /** The signed-in driver's messages the home page must show before the driver goes on, in the order they came. */
    fun getBlockMessages(): List<HHHomeMsg> =
        synchronized(messages) { messages.filter { it.mUid == DriverInfoService.getInstance().uid } }
}
