/*
 * Receives common-type push payloads, reads "recommend_type" and the "recommend_msg" object, and
 * hands the object's JSON text to each registered CommonDiPushListener whose target type equals
 * that number. Listeners come from a ServiceLoader lookup run on a background task at
 * construction, or are added and removed at runtime. Both kinds share one set guarded by the
 * instance lock.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.api.hundredtwentyydejbexd.CommonDiPushListener
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.PushRuntime
import com.didi.sdk.foundation.push.didi.listener.base.HhAbsNormalDiPushListener
import com.didi.sdk.tools.utils.Schedulers
import com.didichuxing.foundation.spi.ServiceLoader
import org.json.JSONObject

internal class HhCommonDiPushListenerInner : HhAbsNormalDiPushListener() {
    override fun getHhPushDataType(): Int {
        return PushMessageType.kPushMessageTypeCommonMsgReq.value
    }

    override fun onReceive(data: JSONObject?) {
        if (data != null) {
            // optInt yields 0 when the key is absent or not numeric, so such messages go to
            // listeners targeting type 0.
            val recType = data.optInt("recommend_type")
            val msgContentJson = data.optJSONObject("recommend_msg")
            // Null when "recommend_msg" is missing or not a JSON object, which sends the message
            // to the warning branch.
            val msgContent = msgContentJson?.toString()
            if (msgContent != null) {
                dispatch(recType, msgContent)
            } else {
                PushRuntime.warn(TAG,
                        "illegal common hh-push msg." +
                                "(empty recommend_msg, which's recommend_type is $recType)")
            }

        } else {
            PushRuntime.warn(TAG,
                    "illegal common hh-push msg.(empty recommend_type)")
        }
    }

    private fun dispatch(msgType: Int, msgContent: String) {
        // Copies the matches into a new list under the lock, so callbacks run unlocked and a
        // listener may add or remove listeners without disturbing this loop.
        val targetListeners = synchronized(this) { _listeners.filter { it.getTargetMsgType() == msgType } }
        // Until the background ServiceLoader task finishes, only dynamically added listeners can
        // match.
        if (targetListeners.isNotEmpty()) {
            PushRuntime.info(TAG, "common push msg: $msgType $msgContent")
            for (ls in targetListeners) {
                ls.onReceived(msgContent)
            }
        } else {
            PushRuntime.warn(TAG, "No listener was found for common msg: $msgType")
        }
    }

    @Synchronized
    fun addListener(listener: CommonDiPushListener) {
        LogService.getInstance().info(TAG, "添加HhCommonDiPush监听（动态注册）：${listener.javaClass.name}")
        _listeners.add(listener)
    }

    @Synchronized
    fun removeListener(listener: CommonDiPushListener) {
        LogService.getInstance().info(TAG, "移除HhCommonDiPush监听（动态注册）：${listener.javaClass.name}")
        _listeners.remove(listener)
    }

    @Synchronized
    fun addListeners(listeners: Iterable<CommonDiPushListener>) {
        listeners.forEach { addListener(it) }
    }

    /**
     * A set, so adding an equal listener twice has no effect. It is declared before the init
     * block, so it exists when the background task adds to it.
     */
    private val _listeners = mutableSetOf<CommonDiPushListener>()

    @Synchronized
    private fun addInternalListeners(listeners: Iterable<CommonDiPushListener>) {
        listeners.forEach { addInternalListener(it) }
    }

    @Synchronized
    private fun addInternalListener(listener: CommonDiPushListener) {
        LogService.getInstance().info(TAG, "添加HhCommonDiPush监听（静态注册）：${listener.javaClass.name}")
        _listeners.add(listener)
    }

    companion object {
        private const val TAG = "HhCommonDiPushListenerInner"
    }

    init {
        // Statically registered listeners are loaded through the service loader
        Schedulers.execute {
            val loaded = ServiceLoader
                    .load(CommonDiPushListener::class.java)
            addInternalListeners(loaded)
        }
    }
}
