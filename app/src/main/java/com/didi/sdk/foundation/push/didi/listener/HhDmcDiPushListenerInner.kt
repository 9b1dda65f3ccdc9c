/*
 * Routes unified push JSON messages to registered DmcDiPushListener instances by the message's
 * numeric "id". Listeners are indexed in a map from each of their target message types to an
 * insertion-ordered set, filled by ServiceLoader discovery at construction and by dynamic
 * add/remove calls. Every mutation and the lookup in onReceive lock on this instance, but dispatch
 * runs outside the lock on a copied list.
 */
package com.didi.sdk.foundation.push.didi.listener

import androidx.collection.ArrayMap
import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.api.hundredtwentyydejbexd.DmcDiPushListener
import com.didi.sdk.business.api.push.model.PushMessage
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.PushRuntime
import com.didi.sdk.foundation.push.didi.listener.base.HhAbsNormalDiPushListener
import com.didi.sdk.tools.utils.Schedulers
import com.didichuxing.foundation.spi.ServiceLoader
import org.json.JSONObject
import java.util.LinkedHashSet

internal class HhDmcDiPushListenerInner : HhAbsNormalDiPushListener() {

    companion object {
        private const val TAG = "HhDmcDiPushListenerInner"
    }

    /**
     * Message type id to listeners for it; LinkedHashSet keeps registration order for dispatch and
     * ignores re-adding the same listener.
     */
    private val _listeners = ArrayMap<Int, MutableSet<DmcDiPushListener<*>>>()

    init {
        // Discovered listeners are registered on the main thread after construction, through the
        // static-registration path.
        Schedulers.executeOnMainThread {
            addInternalListeners(
                ServiceLoader.load(
                    DmcDiPushListener::class.java
                )
            )
        }
    }

    override fun getHhPushDataType(): Int {
        return PushMessageType.kPushMessageTypeUnifyReq.value
    }

    override fun onReceive(data: JSONObject?) {
        data?.let {
            // The set is copied under the lock so callbacks run unlocked and may add or remove
            // listeners safely; a missing "id" makes optInt return 0.
            synchronized(this) { _listeners[it.optInt("id")]?.toList() }?.let { ts ->
                for (t in ts) {
                    performDispatchDmcMsg(t, data)
                }
            }
        }
    }

    /**
     * 把json格式的 Any 类型信息转换为对应的 Bean 类型
     */
    private fun <T> performDispatchDmcMsg(
        listener: DmcDiPushListener<T>,
        json: JSONObject
    ) {
        // Each listener is wrapped separately, so one throwing listener is logged and the rest
        // still receive the message.
        try {
            listener.onReceived(PushMessage(json, listener))
        } catch (e: Exception) {
            PushRuntime.error(TAG, "Failed to parse dmc msg body. " + e.localizedMessage)
        }
    }

    @Synchronized
    fun addListener(listener: DmcDiPushListener<*>) {
        LogService.getInstance()
            .info(TAG, "添加HhDmcDiPush监听（动态注册）：" + listener.javaClass.name)
        // A listener with several target types is filed under each one, e.g. types [3, 7] put it
        // in both sets.
        for (i in listener.getTargetMsgTypes()) {
            _listeners.getOrPut(i) { LinkedHashSet() }.add(listener)
        }
    }

    @Synchronized
    fun addListeners(handlers: Iterable<DmcDiPushListener<*>>) {
        for (handler in handlers) {
            addListener(handler)
        }
    }

    @Synchronized
    fun removeListener(listener: DmcDiPushListener<*>) {
        LogService.getInstance()
            .info(TAG, "移除HhDmcDiPush监听（动态注册）：" + listener.javaClass.name)
        for (i in listener.getTargetMsgTypes()) {
            // Emptied sets stay in the map; lookups then yield an empty list.
            _listeners[i]?.remove(listener)
        }
    }

    @Synchronized
    private fun addInternalListener(listener: DmcDiPushListener<*>) {
        LogService.getInstance()
            .info(TAG, "添加HhDmcDiPush监听（静态注册）：" + listener.javaClass.name)
        for (i in listener.getTargetMsgTypes()) {
            _listeners.getOrPut(i) { LinkedHashSet() }.add(listener)
        }
    }

    @Synchronized
    private fun addInternalListeners(handlers: Iterable<DmcDiPushListener<*>>) {
        for (handler in handlers) {
            addInternalListener(handler)
        }
    }

}
