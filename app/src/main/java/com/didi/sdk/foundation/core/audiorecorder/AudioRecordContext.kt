package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.audiorecorder.model.RecordResult
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizLoggerDelegate
import com.didi.sdk.foundation.core.audiorecorder.recorder.AudioRecorderController

/** What the listener dispatcher reaches: the service's logger, its recorder controller, its state reporter. */
internal object AudioRecordContext {
    private val defaultLogger = BizLoggerDelegate { null }

    val logger: BizLoggerDelegate
        get() = try {
            AudioRecordBizHolder.getLogger()
        } catch (e: UninitializedPropertyAccessException) {
            defaultLogger
        }

    val recorder: AudioRecorderController
        get() = AudioRecorderController.current

    val stateReporter = StateReporter

    /** Tracks the recording's state changes and upload results through the service's event tracker. */
    object StateReporter {
        private fun track(eventId: String, vararg params: Pair<String, Any?>) {
            AudioRecordBizHolder.getEventTracker().trackEvent(eventId, mapOf(*params))
        }

        fun reportMicPermission(granted: Boolean) = track("audio_record_mic_permission", "granted" to granted)

        fun reportLoginState(isLogin: Boolean) = track("audio_record_login_state", "is_login" to isLogin)

        fun reportOnlineState(isOnline: Boolean, triggeredBySetOnline: Boolean) =
            track("audio_record_online_state", "is_online" to isOnline, "by_set_online" to triggeredBySetOnline)

        fun reportRecordSuccess(result: RecordResult) = track("audio_record_upload_success",
            "order_id" to result.orderId, "duration" to result.durationInMillis)

        fun reportRecordFail(result: RecordResult, errNo: Int, throwable: Throwable?) = track("audio_record_upload_fail",
            "order_id" to result.orderId, "errno" to errNo, "error" to throwable?.toString())
    }
}
