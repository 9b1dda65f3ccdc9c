/*
 * Reports whether a phone call is ringing or in progress. isCalling reads the live state from
 * TelephonyManager. It falls back to the cached sCurrCallState when there is no context or
 * manager, or when the query throws.
 */
package com.didi.sdk.foundation.core.audiorecorder.hundredtwentyydejbexd

import android.content.Context
import android.telephony.TelephonyManager
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordBizHolder
import com.peltelin.driver.util.getSystemServiceSafely

class CallStateReceiver {

    companion object {
        
        /**
         * Starts as IDLE, so while it is unchanged the fallback path answers false.
         */
        private var sCurrCallState: Int = TelephonyManager.CALL_STATE_IDLE

        // 是否正在通话
        fun isCalling(context: Context?): Boolean {
            // 电话管理器
            val telephonyManager = context?.applicationContext?.getSystemServiceSafely(Context.TELEPHONY_SERVICE) as? TelephonyManager
            // 默认取记录的通话状态
            var callState = sCurrCallState
            if (telephonyManager != null) {
                try {
                    // Reading callState can throw, for example without phone-state permission on
                    // newer Android; any exception keeps the cached value.
                    callState = telephonyManager.callState
                    AudioRecordBizHolder.getLogger().log("CallStateReceiver -> 通话状态：$callState")
                } catch (e: Exception) {}
            }
            // 返回此时是否存在拨号、振铃会正在通话中（已接听）状态
            return callState == TelephonyManager.CALL_STATE_OFFHOOK || callState == TelephonyManager.CALL_STATE_RINGING
        }
    }

}
