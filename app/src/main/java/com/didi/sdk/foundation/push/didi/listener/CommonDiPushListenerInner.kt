/*
 * Receives CommonMsgReq pushes and routes each message's recommond_msg string to every registered
 * CommonDiPushListener whose target type equals its recommond_type. Listeners join one shared set
 * in two ways: dynamically through addListener or addListeners, or statically from a ServiceLoader
 * lookup that is handed to Schedulers at construction. Every change to the set, and every read of
 * it for dispatch, locks on this instance.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.api.hundredtwentyydejbexd.CommonDiPushListener
import com.didi.sdk.foundation.protobuf.CommonMsgReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.PushRuntime
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener
import com.didi.sdk.tools.utils.Schedulers
import com.didichuxing.foundation.spi.ServiceLoader
import com.squareup.wire.Wire

/*
 * CommonMsgReq服务端下行给客户端的业务数据
 */
internal class CommonDiPushListenerInner : AbsNormalDiPushListener<CommonMsgReq>() {

    override fun getMsgTypeEnum(): MsgType = MsgType.kMsgTypeAppPushMessageReq

    override fun getPayloadTypeEnum(): PushMessageType? = PushMessageType.kPushMessageTypeCommonMsgReq

    override fun getPayloadMsgTypeClazz(): Class<CommonMsgReq> = CommonMsgReq::class.java

    /**
     * Because this is a set, adding the same listener twice keeps one entry, so that listener
     * still gets each message once.
     */
    private val listeners: MutableSet<CommonDiPushListener> = mutableSetOf()

    /**
     * This block is declared after listeners, so the set already exists before this task can add
     * to it.
     */
    init {
        // 异步加载静态注册的监听
        Schedulers.execute {
            val internalListeners = ServiceLoader.load(CommonDiPushListener::class.java)
            addInternalListeners(internalListeners)
        }
    }

    override fun onReceived(wire: Wire, msg: CommonMsgReq) {
        // Wire.get falls back to the default when the field is unset, and if that is null too, the
        // message is dropped.
        val recommondType = Wire.get(msg.recommond_type, CommonMsgReq.DEFAULT_RECOMMOND_TYPE) ?: return
        val recommondMsg = Wire.get(msg.recommond_msg, "")
        dispatch(recommondType, recommondMsg)
    }

    private fun dispatch(msgType: Int, msgContent: String) {
        // Matches are copied under the lock and called after it is released, so a listener may add
        // or remove listeners inside onReceived without changing the list being iterated.
        val targetCommonDiPushListeners = synchronized(this) { listeners.filter { it.getTargetMsgType() == msgType } }
        if (targetCommonDiPushListeners.isEmpty()) {
            PushRuntime.error(TAG, "No listener was found for common msg: $msgType")
            return
        }
        PushRuntime.debug(TAG, "common push msg: $msgType $msgContent")
        targetCommonDiPushListeners.forEach {
            it.onReceived(msgContent)
        }
    }

    @Synchronized
    fun addListener(listener: CommonDiPushListener) {
        LogService.getInstance().info(TAG, "添加CommonDiPush监听（动态注册）：${listener::class.java.name}")
        listeners.add(listener)
    }

    @Synchronized
    fun removeListener(listener: CommonDiPushListener) {
        LogService.getInstance().info(TAG, "移除CommonDiPush监听（动态注册）：${listener::class.java.name}")
        listeners.remove(listener)
    }

    @Synchronized
    fun addListeners(listeners: Iterable<CommonDiPushListener>) {
        listeners.forEach {
            addListener(it)
        }
    }

    @Synchronized
    private fun addInternalListeners(listeners: Iterable<CommonDiPushListener>) {
        listeners.forEach {
            addInternalListener(it)
        }
    }

    @Synchronized
    private fun addInternalListener(listener: CommonDiPushListener) {
        LogService.getInstance().info(TAG, "添加CommonDiPush监听（静态注册）：${listener::class.java.name}")
        listeners.add(listener)
    }

    companion object {
        private const val TAG = "CommonPushMsgReceiver"
    }

}
