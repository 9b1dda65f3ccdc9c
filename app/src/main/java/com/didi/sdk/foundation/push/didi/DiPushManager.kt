package com.didi.sdk.foundation.push.didi

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.didi.sdk.business.api.hundredtwentyydejbexd.CommonDiPushListener
import com.didi.sdk.business.api.hundredtwentyydejbexd.DmcDiPushListener
import com.didi.sdk.business.api.hundredtwentyydejbexd.OnStartPushListener
import com.didi.sdk.dpush.AbsPushRcvDataListener
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.push.PushConstants
import com.didi.sdk.foundation.push.PushRuntime
import com.didi.sdk.foundation.push.didi.connection.PushConnStateListener
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.didi.sdk.foundation.push.didi.listener.base.HhAbsNormalDiPushListener
import com.didi.sdk.foundation.push.didi.notification.PushConnStateNotification
import com.didi.sdk.foundation.tools.BroadcastHelper
import com.didi.sdk.protobuf.PushMsg
import com.didi.sdk.push.ByteArrayPushResponse
import com.didi.sdk.push.PushClient
import com.didi.sdk.push.PushReceiveListener
import com.didi.sdk.tpush.IConnectionRspListener
import com.didi.sdk.tpush.MessageListener
import com.didichuxing.foundation.spi.ServiceLoader
import com.squareup.wire.Message
import com.squareup.wire.Wire
import org.json.JSONObject
import java.math.BigInteger
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The DiPush long connection: starts and stops it, shows its state (listeners, the foreground notification and
 * local broadcasts), and hands each message it delivers to the listeners of its type: the protobuf ones
 * (DiPushListener, the common and DMC dispatch among them) and the text ones (HhAbsNormalDiPushListener).
 */
object DiPushManager : PushReceiveListener<ByteArrayPushResponse>, MessageListener {

    private const val TAG = "DiPushManager"

    private val commonListener by lazy(CommonDiPushListenerFactory)
    private val hhCommonListener by lazy(HhCommonDiPushListenerInnerClosure)
    private val dmcListener by lazy(DmcDiPushListenerInnerClosure)
    private val hhDmcListener by lazy(HhDmcDiPushListenerInnerClosure)

    private val listeners: List<DiPushListener> by lazy {
        listOf(commonListener, dmcListener) + ServiceLoader.load(DiPushListener::class.java)
    }
    private val hhListeners: List<HhAbsNormalDiPushListener> by lazy {
        listOf(hhCommonListener, hhDmcListener) + ServiceLoader.load(HhAbsNormalDiPushListener::class.java)
    }

    private val dpushCallbacks = CopyOnWriteArraySet<AbsPushRcvDataListener>()
    private val stateListeners = CopyOnWriteArraySet<IConnectionRspListener>()
    private val startListeners = CopyOnWriteArraySet<OnStartPushListener>()
    private val notification = PushConnStateNotification()
    private var context: Context? = null
    private var service: Service? = null
    private var state = PushClient.STATUS_CLOSED

    fun init(context: Context) {
        this.context = context.applicationContext
        PushClient.getClient().setStatusListener(PushConnStateListener())
        PushClient.getClient().setMessageListener(this)
        PushClient.getClient().registerPushReceiveListener(this)
    }

    fun release() {
        stop()
        PushClient.getClient().unregisterPushReceiveListener(this)
        PushClient.getClient().setMessageListener(null)
        PushClient.getClient().setStatusListener(null)
    }

    fun isConnected(): Boolean = PushClient.getClient().isConnected

    fun start(isOffline: Boolean) {
        startListeners.forEach { it.onStartPush(isOffline) }
        context?.let { it.startService(Intent(it, PushConnService::class.java)) }
        PushClient.getClient().startPush(PushRuntime.getHost(), PushRuntime.ticket)
    }

    fun stop() {
        PushClient.getClient().stopPush()
        context?.let { it.stopService(Intent(it, PushConnService::class.java)) }
    }

    internal fun onState(state: Int) {
        this.state = state
        stateListeners.forEach { it.onConnectionRsp(state) }
        service?.let { notification.show(state, it) }
    }

    internal fun onServiceCreated(service: Service?) {
        this.service = service
        service?.let { notification.show(state, it) }
    }

    fun showConnectedNotification() {
        service?.let { notification.show(PushClient.STATUS_CONNECTED, it) }
    }

    fun showConnectingNotification() {
        service?.let { notification.show(PushClient.STATUS_CONNECTING, it) }
    }

    fun clearAllNotifications() = PushConnStateNotification.cancelAll()

    fun registerDpushCallback(listener: AbsPushRcvDataListener?) {
        listener?.let { dpushCallbacks.add(it) }
    }

    fun removeDpushCallback(listener: AbsPushRcvDataListener?) {
        dpushCallbacks.remove(listener)
    }

    fun registerCommonDiPushListener(listener: CommonDiPushListener?) {
        listener ?: return
        commonListener.addListener(listener)
        hhCommonListener.addListener(listener)
    }

    fun unregisterCommonDiPushListener(listener: CommonDiPushListener?) {
        listener ?: return
        commonListener.removeListener(listener)
        hhCommonListener.removeListener(listener)
    }

    fun addListener(listener: CommonDiPushListener) = registerCommonDiPushListener(listener)

    fun removeListener(listener: CommonDiPushListener) = unregisterCommonDiPushListener(listener)

    fun registerTypeCallback(listener: DmcDiPushListener<*>?) {
        listener ?: return
        dmcListener.addListener(listener)
        hhDmcListener.addListener(listener)
    }

    fun removeTypeCallback(listener: DmcDiPushListener<*>?) {
        listener ?: return
        dmcListener.removeListener(listener)
        hhDmcListener.removeListener(listener)
    }

    fun registerDiPushConnectStateListener(listener: IConnectionRspListener?) {
        listener?.let { stateListeners.add(it) }
    }

    fun unregisterDiPushConnectStateListener(listener: IConnectionRspListener?) {
        stateListeners.remove(listener)
    }

    fun registerListener(listener: OnStartPushListener?) {
        listener?.let { startListeners.add(it) }
    }

    fun removeListener(listener: OnStartPushListener?) {
        startListeners.remove(listener)
    }

    fun registerOnlineReceiver(receiver: BroadcastReceiver?) {
        receiver?.let { BroadcastHelper.registerReceiver(it, PushConstants.ACTION_PUSH_CONNECTED) }
    }

    fun registerOfflineReceiver(receiver: BroadcastReceiver?) {
        receiver?.let { BroadcastHelper.registerReceiver(it, PushConstants.ACTION_LINK_STATE_OFFLINE) }
    }

    fun sendTyped(msgType: MsgType, msg: Message): BigInteger = sendMessage(msgType.value, msg)

    fun sendMessage(msgType: Int, msg: Message): BigInteger = PushClient.getClient().send(msgType, msg.toByteArray())

    fun sendBytes(msgType: Int, bytes: ByteArray?): BigInteger? = bytes?.let { PushClient.getClient().send(msgType, it) }

    override fun onReceive(response: ByteArrayPushResponse) {
        val msgType = response.msgType
        val data = response.originData
        dpushCallbacks.forEach { it.onReceive(msgType, data) }
        val pushMsg = if (msgType == MsgType.kMsgTypeAppPushMessageReq.value) {
            runCatching { Wire().parseFrom(data, PushMsg::class.java) }.getOrNull()
        } else null
        for (l in listeners) {
            if (l.getMsgTypeEnum().value != msgType) continue
            val payloadType = l.getPayloadTypeEnum()
            val payload = when {
                payloadType == null -> data
                pushMsg != null && pushMsg.type == payloadType.value -> pushMsg.payload?.toByteArray() ?: ByteArray(0)
                else -> continue
            }
            try {
                l.onReceive(payload)
            } catch (e: Exception) {
                PushRuntime.error(TAG, "Failed to handle push $msgType with ${l.javaClass.name}. ${e.localizedMessage}")
            }
        }
    }

    override fun onTextMessage(type: Int, text: String?) {
        val data = runCatching { JSONObject(text ?: "") }.getOrNull()
        hhListeners.filter { it.getHhPushDataType() == type }.forEach { it.onReceive(data) }
    }

    override fun onBinaryMessage(type: Int, id: Int, data: ByteArray?) {
        data?.let { onReceive(ByteArrayPushResponse(type, it)) }
    }
}
