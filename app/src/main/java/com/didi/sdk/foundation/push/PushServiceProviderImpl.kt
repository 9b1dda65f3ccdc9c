/*
 * Routes the push-service interface to two backends: DiPushManager for the app's own push
 * connection and ThirdPartyPushManager for third-party push. init must come first, since it stores
 * the PushConfig that getPushConfig returns and passes the config's app to both managers. The
 * combined start and stop calls drive both backends in turn, and each backend call first checks
 * its own connection state, so calling start or stop again does not repeat the action. Listener,
 * receiver, notification and send calls pass straight to DiPushManager, while page-jump handling
 * goes to the third-party manager.
 */
package com.didi.sdk.foundation.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.didi.sdk.business.api.hundredtwentyydejbexd.CommonDiPushListener
import com.didi.sdk.business.api.hundredtwentyydejbexd.DmcDiPushListener
import com.didi.sdk.business.api.hundredtwentyydejbexd.OnStartPushListener
import com.didi.sdk.business.api.hundredtwentyydejbexd.PushConfig
import com.didi.sdk.business.api.push.PushServiceProvider
import com.didi.sdk.dpush.AbsPushRcvDataListener
import com.didi.sdk.foundation.push.didi.DiPushManager
import com.didi.sdk.foundation.push.hundredtwentyzbpvfm.ThirdPartyPushCenter as ThirdPartyPushManager
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.protobuf.BinaryMsg
import com.didi.sdk.push.PushWraperConfig
import com.didi.sdk.tpush.IConnectionRspListener
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import com.squareup.wire.Message
import java.math.BigInteger

/**
 * The annotation lists this class as a provider of PushServiceProvider.
 */
@ServiceProvider(PushServiceProvider::class)
class PushServiceProviderImpl : PushServiceProvider {

    /**
     * Set only by init; reading it through getPushConfig before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mPushConfig: PushConfig

    override fun init(pushConfig: PushConfig) {
        mPushConfig = pushConfig
        DiPushManager.init(pushConfig.app)
        ThirdPartyPushManager.init(pushConfig.app)
    }

    override fun getPushConfig(): PushConfig {
        return mPushConfig
    }

    /**
     * Releases both managers but leaves mPushConfig set, so getPushConfig still returns the last
     * config.
     */
    override fun release() {
        DiPushManager.release()
        ThirdPartyPushManager.release()
    }


    override fun startPush() {
        // The no-argument form starts in online mode (isOffline = false).
        startPush(false)
    }

    override fun startPush(isOffline: Boolean) {
        // DiPush is started before third-party push, and each start is skipped if that backend
        // already reports connected.
        startDiPush(isOffline)
        startThirdPartyPush()
    }

    override fun stopPush() {
        stopDiPush()
        stopThirdPartyPush()
    }

    override fun isPushConnected(): Boolean {
        // True only when both backends are connected, e.g. DiPush connected and third-party not
        // gives false; `and` does not short-circuit, so both isConnected calls always run.
        return (DiPushManager.isConnected() and ThirdPartyPushManager.isConnected())
    }

    override fun startDiPush() {
        startDiPush(false)
    }

    override fun startDiPush(isOffline: Boolean) {
        // If DiPush is already connected, the call does nothing and isOffline has no effect on the
        // live connection.
        if (!DiPushManager.isConnected()) {
            DiPushManager.start(isOffline)
        }
    }

    override fun stopDiPush() {
        // stop is called only while isConnected reports true; otherwise the call does nothing.
        if (DiPushManager.isConnected()) {
            DiPushManager.stop()
        }
    }

    override fun isDiPushConnected(): Boolean {
        return DiPushManager.isConnected()
    }

    override fun showDiPushConnectedNotification() {
        DiPushManager.showConnectedNotification()
    }

    override fun showDiPushConnectingNotification() {
        DiPushManager.showConnectingNotification()
    }

    override fun clearAllDiPushNotification() {
        DiPushManager.clearAllNotifications()
    }

    /**
     * Listener registration comes in pairs, each mapped to a matching add and remove call on
     * DiPushManager.
     */
    override fun unregisterDiPushListener(listener: AbsPushRcvDataListener?) {
        DiPushManager.removeDpushCallback(listener)
    }


    override fun registerDiPushListener(listener: AbsPushRcvDataListener?) {
        DiPushManager.registerDpushCallback(listener)
    }

    override fun unregisterCommonDiPushListener(listener: CommonDiPushListener?) {
        DiPushManager.unregisterCommonDiPushListener(listener)
    }


    override fun registerCommonDiPushListener(listener: CommonDiPushListener?) {
        DiPushManager.registerCommonDiPushListener(listener)
    }


    override fun unregisterDmcDiPushListener(listener: DmcDiPushListener<*>?) {
        DiPushManager.removeTypeCallback(listener)
    }

    override fun registerDmcDiPushListener(listener: DmcDiPushListener<*>?) {
        DiPushManager.registerTypeCallback(listener)
    }

    override fun unregisterDiPushConnectStateListener(listener: IConnectionRspListener?) {
        DiPushManager.unregisterDiPushConnectStateListener(listener)
    }

    override fun registerDiPushConnectStateListener(listener: IConnectionRspListener?) {
        DiPushManager.registerDiPushConnectStateListener(listener)
    }

    override fun unregisterDiPushOnStartListener(listener: OnStartPushListener?) {
        DiPushManager.removeListener(listener)
    }

    override fun registerDiPushOnStartListener(listener: OnStartPushListener?) {
        DiPushManager.registerListener(listener)
    }

    override fun registerDiPushOnlineReceiver(receiver: BroadcastReceiver?) {
        DiPushManager.registerOnlineReceiver(receiver)
    }

    override fun registerDiPushOfflineReceiver(receiver: BroadcastReceiver?) {
        DiPushManager.registerOfflineReceiver(receiver)
    }

    override fun sendMessage(msgType: MsgType, msg: Message): BigInteger {
        // The enum message type goes through sendTyped, while the Int overloads go through
        // sendMessage or sendBytes.
        return DiPushManager.sendTyped(msgType, msg)
    }

    override fun sendMessage(msgType: Int, msg: Message): BigInteger {
        return DiPushManager.sendMessage(msgType, msg)
    }

    override fun sendMessage(msgType: Int, msg: BinaryMsg): BigInteger {
        // sent through the plain Message overload
        return DiPushManager.sendMessage(msgType, msg as Message)
    }

    /**
     * The only send overload with nullable input and output: the byte array and the returned id
     * may both be null.
     */
    override fun sendMessage(msgType: Int, bytes: ByteArray?): BigInteger? {
        return DiPushManager.sendBytes(msgType, bytes)
    }


    override fun startThirdPartyPush() {
        // Like startDiPush, start is skipped when the third-party backend already reports
        // connected.
        if (!ThirdPartyPushManager.isConnected()) {
            ThirdPartyPushManager.start()
        }
    }


    override fun stopThirdPartyPush() {
        if (ThirdPartyPushManager.isConnected()) {
            ThirdPartyPushManager.stop()
        }
    }

    override fun isThirdPartyPushConnected(): Boolean {
        return ThirdPartyPushManager.isConnected()
    }

    /**
     * A jump can be handled from an Intent or from a JSON message string, each form going to the
     * matching handlePageJump.
     */
    override fun handleThirdPartyJump(intent: Intent) {
        ThirdPartyPushManager.handlePageJump(intent)
    }

    override fun handleThirdPartyJump(msgJsonStr: String) {
        ThirdPartyPushManager.handlePageJump(msgJsonStr)
    }

    override fun getThirdPartyPushId(context: Context, pushKey: String): String {
        val getui_key = "getui_key"
        // The id is read from PushWraperConfig by the caller's pushKey and returned unchanged.
        val pushId = PushWraperConfig.getPushId(context, pushKey)
        return pushId
    }
}
