package com.peltelin.driver.app.third.audiorecorder

import android.app.Application
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.api.OmegaTracker
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.ToastService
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
 * into the recording) and the driver's login, online and trip states, which the parts owning them report here.
 */
object AudioRecorderInitHelper {
    private const val UPLOAD_PATH = "dUploadTripAudio"

    private val loginListeners = CopyOnWriteArraySet<BizPassportManager.LoginStateChangedListener>()
    private val onlineListeners = CopyOnWriteArraySet<BizOnlineStateManager.OnlineStateChangedListener>()
    private val travelListeners = CopyOnWriteArraySet<BizOrderServingManager.TravelServingStateChangedListener>()
    private val orderListeners = CopyOnWriteArraySet<BizOrderServingManager.OrderOrStateChangedListener>()
    private val ttsListeners = CopyOnWriteArraySet<TtsService.TtsListener>()

    @Volatile private var login = false
    @Volatile private var userId: String? = null
    @Volatile private var token: String? = null
    @Volatile private var online = false
    @Volatile private var serving = false

    @JvmStatic
    fun init(application: Application, serviceEnabled: Boolean) {
        TtsPlayer.setTaskLifecycleListener(object : TtsTaskLifecycleCallback {
            override fun onTaskData(taskId: Int, data: ByteArray?, len: Int) =
                ttsListeners.forEach { it.onTtsStart(taskId, data, len) }

            override fun onTaskFinish(taskId: Int) = ttsListeners.forEach { it.onTtsStop(taskId) }

            override fun onTaskCancel(taskId: Int) = ttsListeners.forEach { it.onTtsStop(taskId) }
        })
        val managers = AudioRecordBizManagers(
            bizPassportManager = object : BizPassportManager {
                override fun isLogin() = login
                override fun getUserId() = userId
                override fun getUserPhone() = null
                override fun getUserToken() = token
                override fun getUserBusinessId() = 0
                override fun registerLoginStateChangedListener(listener: BizPassportManager.LoginStateChangedListener) {
                    loginListeners.add(listener)
                }
                override fun unregisterLoginStateChangedListener(listener: BizPassportManager.LoginStateChangedListener) {
                    loginListeners.remove(listener)
                }
            },
            bizOnlineStateManager = object : BizOnlineStateManager {
                override fun isOnline() = online
                override fun registerOnlineStateChangedListener(listener: BizOnlineStateManager.OnlineStateChangedListener) {
                    onlineListeners.add(listener)
                }
                override fun unregisterOnlineStateChangedListener(listener: BizOnlineStateManager.OnlineStateChangedListener) {
                    onlineListeners.remove(listener)
                }
            },
            bizOrderServingManager = object : BizOrderServingManager {
                override fun isOrderServing() = serving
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

    /** The login part reports the driver's login (with the id and token the uploads carry). */
    @JvmStatic
    fun onLoginStateChanged(isLogin: Boolean, uid: String?, userToken: String?) {
        login = isLogin
        userId = uid
        token = userToken
        loginListeners.forEach { it.onLoginStateChanged(isLogin) }
    }

    @JvmStatic
    fun onOnlineStateChanged(isOnline: Boolean, triggeredBySetOnline: Boolean) {
        online = isOnline
        onlineListeners.forEach { it.onOnlineStateChanged(isOnline, triggeredBySetOnline) }
    }

    /** The order part reports the order served, then its trip's begin and end. */
    @JvmStatic
    fun onOrderChanged(order: BizOrder) = orderListeners.forEach { it.onOrderOrStateChanged(order) }

    @JvmStatic
    fun onTravelBegin() {
        serving = true
        travelListeners.forEach { it.onTravelBegin() }
    }

    @JvmStatic
    fun onTravelEnd() {
        serving = false
        travelListeners.forEach { it.onTravelEnd() }
    }
}
