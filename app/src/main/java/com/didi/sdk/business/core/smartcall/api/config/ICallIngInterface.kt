package com.didi.sdk.business.core.smartcall.api.config

import android.view.View
import com.didi.sdk.business.core.smartcall.api.model.SecurityCallEntity

/** The incoming security call's card, as the host app draws it (ICreateSmartCallView makes it). */
interface ICallIngInterface {
    fun setOnAnswerClickListener(listener: OnAnswerClickListener)

    fun setOnNotifyListener(listener: OnNotifyListener)

    fun initAcceptView()

    fun answerCall(securityCallEntity: SecurityCallEntity)

    fun getView(): View

    fun onCallFinish()

    fun refresh(state: Int)

    fun clear()

    fun setInterruptFinished(isFinished: Boolean)

    interface OnAnswerClickListener {
        fun onCallShown()

        fun onCallFinished()
    }

    /** The card is done with: the call ends. */
    interface OnNotifyListener {
        fun onNotify()
    }
}
