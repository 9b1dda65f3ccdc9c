package com.didi.sdk.foundation.core.audiorecorder.delegate

import com.didi.sdk.business.api.LogService
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizAudioUploader
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizEventTracker
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizLogger
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.TtsService
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.TrackerConfig
import androidx.fragment.app.FragmentActivity

/*
 * Each delegate stands for one of the app's managers, read from the current service config when used; without one
 * it answers "no" and does nothing.
 */

class BizLoggerDelegate(private val provider: () -> BizLogger?) {
    fun log(msg: String) {
        provider()?.log(msg) ?: LogService.getInstance().info("AudioRecord", msg)
    }
}

class BizEventTrackerDelegate(private val provider: () -> BizEventTracker?) {
    @Volatile private var trackerConfig = TrackerConfig()
    @Volatile private var recordConfig: AudioRecordConfig? = null

    fun setServiceConfig(config: TrackerConfig) {
        trackerConfig = config
    }

    fun setCommonParams(config: TrackerConfig) {
        trackerConfig = trackerConfig.copy(commonParams = config.commonParams)
    }

    fun setRecordConfig(config: AudioRecordConfig) {
        recordConfig = config
    }

    fun trackEvent(eventId: String, params: Map<String, Any?>) {
        val config = trackerConfig
        if (!config.enabled) return
        val all = config.commonParams + mapOf("sample_rate" to recordConfig?.sampleRate) + params
        provider()?.trackEvent(eventId, all)
    }
}

class BizPassportManagerDelegate(private val provider: () -> BizPassportManager?) {
    fun isLogin() = provider()?.isLogin() ?: false
    fun getUserId() = provider()?.getUserId()
    fun getUserPhone() = provider()?.getUserPhone()
    fun getUserToken() = provider()?.getUserToken()
    fun getUserBusinessId() = provider()?.getUserBusinessId() ?: 0
}

class BizOnlineStateManagerDelegate(private val provider: () -> BizOnlineStateManager?) {
    fun isOnline() = provider()?.isOnline() ?: false
}

class BizOrderServingManagerDelegate(private val provider: () -> BizOrderServingManager?) {
    fun isOrderServing() = provider()?.isOrderServing() ?: false
}

class BizViewServiceDelegate(private val provider: () -> BizViewService?) {
    fun showMicPermissionDenied(activity: FragmentActivity?, scene: Int) {
        provider()?.showMicPermissionDenied(activity, scene)
    }
}

class BizTtsServiceDelegate(private val provider: () -> TtsService?) {
    fun registerListener(listener: TtsService.TtsListener) {
        provider()?.registerTtsListener(listener)
    }

    fun unregisterListener(listener: TtsService.TtsListener) {
        provider()?.unregisterTtsListener(listener)
    }
}

class BizAudioUploaderDelegate(private val provider: () -> BizAudioUploader?) {
    fun getUploadUrl(): String? = provider()?.getUploadUrl()
}
