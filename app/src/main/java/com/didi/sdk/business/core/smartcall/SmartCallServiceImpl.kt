package com.didi.sdk.business.core.smartcall

import android.view.ViewGroup
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.core.smartcall.api.SmartCallService
import com.didi.sdk.business.core.smartcall.api.config.ICallIngInterface
import com.didi.sdk.business.core.smartcall.api.config.SmartCallConfig
import com.didi.sdk.business.core.smartcall.api.hundredtwentyzbpvfm.SmartCall
import com.didi.sdk.business.core.smartcall.api.model.SecurityCallEntity
import com.didi.sdk.tools.utils.Schedulers

/**
 * The security call: the host app's card (SmartCall's view factory) over the current page, one call at a time;
 * with no page showing, the host opens its notifications instead. The card ends the call (onNotify).
 */
class SmartCallServiceImpl : SmartCallService {
    @Volatile
    private var enabled = false
    private var callView: ICallIngInterface? = null

    override fun setCallback(callback: SmartCallConfig) = SmartCall.getInstance().initialize(callback)

    override fun clearState() {
        Schedulers.executeOnMainThread {
            callView?.let {
                it.clear()
                (it.getView().parent as? ViewGroup)?.removeView(it.getView())
            }
            callView = null
            enabled = false
        }
    }

    override fun notifySecurityCall(entity: SecurityCallEntity) {
        Schedulers.executeOnMainThread {
            val activity = ContextProviderService.getInstance().currentActivity
            val view = SmartCall.getInstance().getSmartView()?.createSmartCallView(entity)
            if (activity == null || view == null) {
                SmartCall.getInstance().getOpenNotification()?.openNotification()
                enabled = false
                return@executeOnMainThread
            }
            callView?.let {
                it.clear()
                (it.getView().parent as? ViewGroup)?.removeView(it.getView())
            }
            view.setOnNotifyListener(object : ICallIngInterface.OnNotifyListener {
                override fun onNotify() = clearState()
            })
            view.initAcceptView()
            (activity.window.decorView as ViewGroup).addView(view.getView())
            callView = view
            SmartCall.getInstance().getCallStatus()
                ?.uploadCallStatus(entity.callId, entity.callType, CallStatus.Status.SHOWN.getCode(), entity.orderId)
            view.answerCall(entity)
        }
    }

    /** The TTS priority the call's audio plays at: its status. */
    override fun resolveStatus(type: Int?): Int? = type

    override fun isSecurityCallEnabled(): Boolean = enabled

    override fun setSecurityCallEnabled(enabled: Boolean) {
        this.enabled = enabled
    }
}
