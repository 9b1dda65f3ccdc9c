package com.peltelin.driver.app.third.audiorecorder

import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.DriverInfoServiceProvider
import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.api.OmegaTracker
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.ToastService
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.business.api.serving.model.BaseOrder
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.BizOrder
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.TtsService
import com.didi.sdk.foundation.tts.TtsTaskLifecycleCallback
import com.didi.sdk.foundation.tts.engine.TtsPlayer
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Sets up the trip audio recording service: the app's log, tracking, toasts, the upload URL, the TTS audio (copied
 * into the recording) and the driver's login (DriverInfoService), online state (OnlineStateBusinessService) and
 * order in progress (OrderServingService: its trip begins when it is served and ends when it goes), as they change.
 */
object AudioRecorderInitHelper : DriverInfoServiceProvider.LoginStateChangedListener,
    OnlineStateBusinessServiceProvider.OnlineStateListener, OrderServingService.OrderListener {
    private const val UPLOAD_PATH = "dUploadTripAudio"

    private val loginListeners = CopyOnWriteArraySet<BizPassportManager.LoginStateChangedListener>()
    private val onlineListeners = CopyOnWriteArraySet<BizOnlineStateManager.OnlineStateChangedListener>()
    private val travelListeners = CopyOnWriteArraySet<BizOrderServingManager.TravelServingStateChangedListener>()
    private val orderListeners = CopyOnWriteArraySet<BizOrderServingManager.OrderOrStateChangedListener>()
    private val ttsListeners = CopyOnWriteArraySet<TtsService.TtsListener>()

    @Volatile private var servedOid: String? = null

    @JvmStatic
    fun init(application: Application, serviceEnabled: Boolean) {
        DriverInfoService.getInstance().removeLoginStateChangedListener(this)
        DriverInfoService.getInstance().addLoginStateChangedListener(this)
        OnlineStateBusinessService.getInstance().removeListener(this)
        OnlineStateBusinessService.getInstance().addListener(this)
        OrderServingService.getInstance().removeOrderListener(this)
        OrderServingService.getInstance().addOrderListener(this)
        servedOid = OrderServingService.getInstance().orderCache.currentOid
        TtsPlayer.setTaskLifecycleListener(object : TtsTaskLifecycleCallback {
            override fun onTaskData(taskId: Int, data: ByteArray?, len: Int) =
                ttsListeners.forEach { it.onTtsStart(taskId, data, len) }

            override fun onTaskFinish(taskId: Int) = ttsListeners.forEach { it.onTtsStop(taskId) }

            override fun onTaskCancel(taskId: Int) = ttsListeners.forEach { it.onTtsStop(taskId) }
        })
        val managers = AudioRecordBizManagers(
            bizPassportManager = object : BizPassportManager {
                override fun isLogin() = DriverInfoService.getInstance().isLogin
                override fun getUserId(): String? = DriverInfoService.getInstance().uid
                override fun getUserPhone() = null
                override fun getUserToken(): String? = DriverInfoService.getInstance().token
                override fun getUserBusinessId() = 0
                override fun registerLoginStateChangedListener(listener: BizPassportManager.LoginStateChangedListener) {
                    loginListeners.add(listener)
                }
                override fun unregisterLoginStateChangedListener(listener: BizPassportManager.LoginStateChangedListener) {
                    loginListeners.remove(listener)
                }
            },
            bizOnlineStateManager = object : BizOnlineStateManager {
                override fun isOnline() = OnlineStateBusinessService.getInstance().isOnline
                override fun registerOnlineStateChangedListener(listener: BizOnlineStateManager.OnlineStateChangedListener) {
                    onlineListeners.add(listener)
                }
                override fun unregisterOnlineStateChangedListener(listener: BizOnlineStateManager.OnlineStateChangedListener) {
                    onlineListeners.remove(listener)
                }
            },
            bizOrderServingManager = object : BizOrderServingManager {
                override fun isOrderServing() = OrderServingService.getInstance().isServing
                override fun registerTravelServingStateChangedListener(listener: BizOrderServingManager.TravelServingStateChangedListener) {
                    travelListeners.add(listener)
                }
                override fun unregisterTravelServingStateChangedListener(listener: BizOrderServingManager.TravelServingStateChangedListener) {
                    travelListeners.remove(listener)
                }
                override fun registerOrderOrStateChangeListener(listener: BizOrderServingManager.OrderOrStateChangedListener) {
                    orderListeners.add(listener)
                }
                override fun unregisterOrderOrStateChangeListener(listener: BizOrderServingManager.OrderOrStateChangedListener) {
                    orderListeners.remove(listener)
                }
            },
            bizTtsService = object : TtsService {
                override fun registerTtsListener(listener: TtsService.TtsListener) {
                    ttsListeners.add(listener)
                }
                override fun unregisterTtsListener(listener: TtsService.TtsListener) {
                    ttsListeners.remove(listener)
                }
            },
            bizLogger = object : AudioRecordBizManagers.BizLogger {
                override fun log(msg: String) = LogService.getInstance().info("AudioRecord", msg)
            },
            bizEventTracker = object : AudioRecordBizManagers.BizEventTracker {
                override fun trackEvent(eventId: String, params: Map<String, Any?>) =
                    OmegaTracker.getInstance().trackEvent(eventId, params)
            },
            bizViewService = object : AudioRecordBizManagers.BizViewService {
                override fun showMicPermissionDenied(activity: FragmentActivity?, scene: Int) =
                    ToastService.getInstance().showToast("请在系统设置中允许使用麦克风，以便行程录音")
            },
            bizAudioUploader = object : AudioRecordBizManagers.BizAudioUploader {
                override fun getUploadUrl() = RequestEnvService.getInstance().apiV1DriverUrl + UPLOAD_PATH
            }
        )
        AudioRecordService.getInstance().provider.init(AudioRecordConfig(), AudioRecordServiceConfig(
            application, serviceEnabled,
            { ContextProviderService.getInstance().currentActivity as? FragmentActivity },
            AudioRecordServiceConfig.TrackerConfig(), managers))
    }

    override fun onLoginStateChanged(isLogin: Boolean) = loginListeners.forEach { it.onLoginStateChanged(isLogin) }

    override fun onStartOff(triggeredBySetOnline: Boolean, extras: Bundle?) =
        onlineListeners.forEach { it.onOnlineStateChanged(true, triggeredBySetOnline) }

    override fun onEndOff(triggeredBySetOnline: Boolean, extras: Bundle?) =
        onlineListeners.forEach { it.onOnlineStateChanged(false, triggeredBySetOnline) }

    /** The order in progress (a new one, its status, or none): the recorder hears the order, then its trip's end and begin. */
    override fun onOrderChanged(orderInProgress: BaseOrder?) {
        orderInProgress?.let { order -> orderListeners.forEach { it.onOrderOrStateChanged(BizOrder(order.orderId, order.businessId)) } }
        val oid = orderInProgress?.orderId
        if (oid == servedOid) return
        if (servedOid != null) travelListeners.forEach { it.onTravelEnd() }
        servedOid = oid
        if (oid != null) travelListeners.forEach { it.onTravelBegin() }
    }
}
