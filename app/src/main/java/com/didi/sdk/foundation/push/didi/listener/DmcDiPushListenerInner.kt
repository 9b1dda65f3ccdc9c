/*
 * Routes each incoming unified push request to the listeners registered for its message id.
 * Listeners sit in a map from an int id to an ordered set, and all reads and writes of it hold
 * this object's monitor. Registration is static, loaded through ServiceLoader on a background task
 * started at construction, or dynamic, through addListener and removeListener. Dispatch copies the
 * matching set under the lock, then calls each listener outside it.
 */
package com.didi.sdk.foundation.push.didi.listener

import androidx.collection.ArrayMap
import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.api.hundredtwentyydejbexd.DmcDiPushListener
import com.didi.sdk.business.api.push.model.PushMessage
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.protobuf.UnifyReq
import com.didi.sdk.foundation.push.PushRuntime
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener
import com.didi.sdk.tools.utils.Schedulers
import com.didichuxing.foundation.spi.ServiceLoader
import com.squareup.wire.Wire
import java.util.LinkedHashSet

/**
 * @see com.didi.sdk.business.api.push.DmcDiPushListener
 */
internal class DmcDiPushListenerInner : AbsNormalDiPushListener<UnifyReq>() {

    override fun getMsgTypeEnum(): MsgType = MsgType.kMsgTypeAppPushMessageReq

    override fun getPayloadTypeEnum(): PushMessageType = PushMessageType.kPushMessageTypeUnifyReq

    override fun getPayloadMsgTypeClazz(): Class<UnifyReq> = UnifyReq::class.java

    private val listeners = ArrayMap<Int, MutableSet<DmcDiPushListener<*>>>()

    /**
     * Loading runs asynchronously, so a message that arrives before it finishes finds no static
     * listener and is only logged as unmatched.
     */
    init {
        Schedulers.execute {
            addInternalListeners(ServiceLoader.load(DmcDiPushListener::class.java))
        }
    }

    override fun onReceived(wire: Wire, msg: UnifyReq) {
        // The copy lets listeners be added or removed during dispatch without touching the set
        // being iterated.
        val listeners = synchronized(this) { listeners[msg.id]?.toList() }
        if (listeners != null) {
            listeners.forEach { l ->
                performDispatchDmcMsg(l, msg)
            }
        } else {
            PushRuntime.logger.error(
                TAG,
                "No listener was found for dmc msg: ${msg.id}"
            )
        }
    }

    /**
     * T binds the star-projected listener's own type argument, so a PushMessage can be built for
     * it.
     */
    private fun <T> performDispatchDmcMsg(l: DmcDiPushListener<T>, msg: UnifyReq) {
        try {
            l.onReceived(PushMessage(msg, l))
        } catch (e: Exception) {
            PushRuntime.logger.error(
                TAG,
                "Failed to parse dmc msg body. ${e.localizedMessage}"
            )
        }
    }

    @Synchronized
    fun addListener(listener: DmcDiPushListener<*>) {
        LogService.getInstance().info(TAG, "添加DmcDiPush监听（动态注册）：${listener.javaClass.name}")
        // A null target list registers nothing. Each listed id gets this listener.
        listener.getTargetMsgTypes()?.let {
            for (i in it) {
                var listeners = listeners[i]
                if (listeners == null) {
                    // LinkedHashSet keeps dispatch in registration order and ignores a second
                    // registration of the same listener.
                    listeners = LinkedHashSet()
                    this.listeners[i] = listeners
                }
                listeners.add(listener)
            }
        }
    }

    /**
     * The monitor is reentrant, so the whole batch registers under one lock.
     */
    @Synchronized
    fun addListeners(listeners: Iterable<DmcDiPushListener<*>>) {
        listeners.forEach { l ->
            addListener(l)
        }
    }

    @Synchronized
    fun removeListener(listener: DmcDiPushListener<*>) {
        LogService.getInstance().info(TAG, "移除DmcDiPush监听（动态注册）：${listener.javaClass.name}")
        for (i in listener.getTargetMsgTypes()) {
            val listeners = listeners[i]
            if (listeners != null) {
                // An emptied set stays in the map, so later messages for that id match an empty
                // list and log no error.
                listeners.remove(listener)
            }
        }
    }

    @Synchronized
    private fun addInternalListeners(listeners: Iterable<DmcDiPushListener<*>>) {
        listeners.forEach { l ->
            addInternalListener(l)
        }
    }

    @Synchronized
    private fun addInternalListener(listener: DmcDiPushListener<*>) {
        // The only difference from addListener is this log text.
        LogService.getInstance().info(TAG, "添加DmcDiPush监听（静态注册）：${listener.javaClass.name}")
        listener.getTargetMsgTypes()?.let {
            for (i in it) {
                var listeners = listeners[i]
                if (listeners == null) {
                    listeners = LinkedHashSet()
                    this.listeners[i] = listeners
                }
                listeners.add(listener)
            }
        }
    }

    companion object {
        private const val TAG = "DmcDiPushListenerInner"
    }

}
