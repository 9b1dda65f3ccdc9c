package com.didi.sdk.foundation.core.audiorecorder.mic_permission

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.audiorecorder.helper.recorder.AudioRecorder
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordBizHolder
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordListenerDispatcher
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizViewServiceDelegate

/**
 * Checks and asks for the mic permission; each answer goes to the dispatcher (which turns recording on or off)
 * and to the caller's callback. Asking is done by a headless fragment on the page given, else the page on top.
 */
class MicPermissionChecker(
    private val activityProvider: () -> FragmentActivity?,
    private val grantListener: AudioRecordListenerDispatcher,
    private val errorListener: AudioRecorder.OnErrorListener,
    @Suppress("UNUSED_PARAMETER") stateListener: AudioRecorder.RecordListener,
    private val viewService: BizViewServiceDelegate
) {
    companion object {
        const val ERROR_NO_MIC_PERMISSION = 3
        internal const val REQUEST_CODE = 0x6d6
        internal const val TAG = "audio_record_mic_permission"
    }

    fun isPermissionGranted(): Boolean = ContextCompat.checkSelfPermission(
        AudioRecordBizHolder.getAppContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED

    fun checkMicPermission(scene: Int, curPage: FragmentActivity?, callback: MicPermissionCheckCallback?) {
        AudioRecordBizHolder.getLogger().log("MicPermissionChecker -> 检查麦克风权限：scene = $scene")
        report(isPermissionGranted(), callback)
    }

    fun requestMicPermission(scene: Int, curPage: FragmentActivity?, callback: MicPermissionCheckCallback?) {
        if (isPermissionGranted()) {
            report(true, callback)
            return
        }
        val activity = curPage ?: activityProvider()
        if (activity == null || activity.isFinishing || activity.supportFragmentManager.isStateSaved) {
            report(false, callback)
            return
        }
        AudioRecordBizHolder.getLogger().log("MicPermissionChecker -> 申请麦克风权限：scene = $scene")
        val fragment = PermissionFragment()
        fragment.onResult = { granted ->
            report(granted, callback)
            if (!granted) viewService.showMicPermissionDenied(activity, scene)
        }
        activity.supportFragmentManager.beginTransaction().add(fragment, TAG).commitNow()
    }

    private fun report(granted: Boolean, callback: MicPermissionCheckCallback?) {
        if (granted) {
            grantListener.notifyMicPermissionGranted()
            callback?.onPermissionGranted()
        } else {
            grantListener.notifyMicPermissionDenied()
            errorListener.onError(ERROR_NO_MIC_PERMISSION)
            callback?.onPermissionDenied()
        }
    }

    /** Asks the system for the permission once and removes itself with the answer. */
    class PermissionFragment : Fragment() {
        internal var onResult: ((Boolean) -> Unit)? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            @Suppress("DEPRECATION")
            requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), REQUEST_CODE)
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            if (requestCode != REQUEST_CODE) return
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            onResult?.invoke(grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED)
            onResult = null
        }
    }
}
