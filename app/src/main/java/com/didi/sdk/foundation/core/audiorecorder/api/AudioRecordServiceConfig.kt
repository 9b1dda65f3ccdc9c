package com.didi.sdk.foundation.core.audiorecorder.api

import android.content.Context
import androidx.fragment.app.FragmentActivity

/**
 * What the app gives the recording service: its context, whether the service is on, the page on top (read when
 * used), the tracking settings and the app's managers the service listens to and reports through.
 */
class AudioRecordServiceConfig(
    val context: Context,
    val serviceEnabled: Boolean,
    private val activityProvider: () -> FragmentActivity?,
    val trackerConfig: TrackerConfig,
    val bizManagers: AudioRecordBizManagers
) {
    val activity: FragmentActivity?
        get() = activityProvider()

    /** Parameters every tracked event carries; nothing is tracked when not [enabled]. */
    data class TrackerConfig(val enabled: Boolean = true, val commonParams: Map<String, Any?> = emptyMap())

    class AudioRecordBizManagers(
        val bizPassportManager: BizPassportManager?,
        val bizOnlineStateManager: BizOnlineStateManager?,
        val bizOrderServingManager: BizOrderServingManager?,
        val bizTtsService: TtsService?,
        val bizLogger: BizLogger?,
        val bizEventTracker: BizEventTracker?,
        val bizViewService: BizViewService?,
        val bizAudioUploader: BizAudioUploader?
    ) {
        interface BizPassportManager {
            fun isLogin(): Boolean
            fun getUserId(): String?
            fun getUserPhone(): String?
            fun getUserToken(): String?
            fun getUserBusinessId(): Int
            fun registerLoginStateChangedListener(listener: LoginStateChangedListener)
            fun unregisterLoginStateChangedListener(listener: LoginStateChangedListener)

            interface LoginStateChangedListener {
                fun onLoginStateChanged(isLogin: Boolean)
            }
        }

        interface BizOnlineStateManager {
            fun isOnline(): Boolean
            fun registerOnlineStateChangedListener(listener: OnlineStateChangedListener)
            fun unregisterOnlineStateChangedListener(listener: OnlineStateChangedListener)

            interface OnlineStateChangedListener {
                fun onOnlineStateChanged(isOnline: Boolean, triggeredBySetOnline: Boolean)
            }
        }

        interface BizOrderServingManager {
            fun isOrderServing(): Boolean
            fun registerTravelServingStateChangedListener(listener: TravelServingStateChangedListener)
            fun unregisterTravelServingStateChangedListener(listener: TravelServingStateChangedListener)
            fun registerOrderOrStateChangeListener(listener: OrderOrStateChangedListener)
            fun unregisterOrderOrStateChangeListener(listener: OrderOrStateChangedListener)

            /** The order being served; [targetDuration] ms to record, 0 until the trip ends. */
            data class BizOrder(
                val orderId: String,
                val businessLineId: Int = 0,
                val allowRecord: Boolean = true,
                val targetDuration: Long = 0L,
                val isCarpool: Boolean = false,
                val isOrderFinished: Boolean = false,
                val isTripFinished: Boolean = false
            ) {
                val orderInfo: String
                    get() = toString()
            }

            interface TravelServingStateChangedListener {
                fun onTravelBegin()
                fun onTravelEnd()
            }

            interface OrderOrStateChangedListener {
                fun onOrderOrStateChanged(order: BizOrder)
            }
        }

        /** The TTS the app speaks: its audio as it is spoken, and its end. */
        interface TtsService {
            fun registerTtsListener(listener: TtsListener)
            fun unregisterTtsListener(listener: TtsListener)

            interface TtsListener {
                fun onTtsStart(taskId: Int, ttsData: ByteArray?, len: Int)
                fun onTtsStop(taskId: Int)
            }
        }

        interface BizLogger {
            fun log(msg: String)
        }

        interface BizEventTracker {
            fun trackEvent(eventId: String, params: Map<String, Any?>)
        }

        interface BizViewService {
            /** Tells the driver the mic permission is missing (asked for in [scene]). */
            fun showMicPermissionDenied(activity: FragmentActivity?, @SceneType scene: Int)
        }

        interface BizAudioUploader {
            /** Where the recorded files are posted. */
            fun getUploadUrl(): String
        }
    }
}
