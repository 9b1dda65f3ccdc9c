package com.didi.sdk.business.core.statedetection

import com.didi.sdk.business.api.hundredtwentyydejbexd.CommonDiPushListener
import com.didi.sdk.business.core.statedetection.viewmodel.StateDetectViewModel
import com.didi.sdk.tools.utils.Schedulers

/** The common push that carries a detection result: handed to the detection under way, if one is. */
class StateDetectPushListener : CommonDiPushListener {
    override fun getTargetMsgType(): Int = MSG_TYPE

    override fun onReceived(msg: String?) {
        msg ?: return
        Schedulers.executeOnMainThread(Runnable { viewModel?.handlePush(msg) })
    }

    companion object {
        /** The common push's recommend type of a detection result (the code names none; the stand-in's). */
        const val MSG_TYPE = 2101

        @Volatile
        internal var viewModel: StateDetectViewModel? = null
    }
}
