package com.peltelin.driver.order_serving.modifydestination.widget

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.view.base.IPresenter
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.RequestBuilder
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.foundation.tools.BroadcastUtils
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.peltelin.driver.order_serving.modifydestination.model.RequestModifyDestinationModel

/**
 * The passenger's destination change (arguments' dataModel) put to the driver: counts down, and hands the driver's
 * answer to the server (dReplyModifyDestination); once taken, tells the listener. When the time is up, the
 * counting-down button answers.
 */
class ModifyDestinationPresenter(context: Context, private val listener: ModifyDestinationController.Listener) :
    IPresenter<ModifyDestinationView>(context) {
    private var model: RequestModifyDestinationModel? = null
    private val handler = Handler(Looper.getMainLooper())
    private var left = 0
    private val tick = object : Runnable {
        override fun run() {
            view.updateCountDown(--left)
            if (left > 0) handler.postDelayed(this, 1000)
            else model?.buttons?.firstOrNull { it.show_count_down }?.let { if (it.is_highlight) onConfirm() else onRefuse() }
        }
    }

    override fun onCreatePage(arguments: Bundle?) {
        val m = arguments?.getSerializable("dataModel") as? RequestModifyDestinationModel ?: return
        model = m
        view.showDialogInfo(m.title, m.content, m.buttons, null)
        left = m.countDown
        if (left > 0) {
            view.updateCountDown(left)
            handler.postDelayed(tick, 1000)
        }
    }

    override fun onDestroyPage() = handler.removeCallbacks(tick)

    fun onConfirm() = answer(true)

    fun onRefuse() = answer(false)

    private fun answer(agree: Boolean) {
        val m = model ?: return
        NetRequestManager.getInstance().sendRequest(
            RequestBuilder.Builder().baseUrl(RequestEnvService.getInstance().host).apiName("dReplyModifyDestination")
                .method(NetRequestType.POST).param("oid", m.oid).param("agree", if (agree) 1 else 0)
                .threadType(ThreadType.MAIN).build(),
            object : NetRequestCallback<BaseNetResponse> {
                override fun onReceiveResponse(requestId: String?, value: BaseNetResponse?) {
                    if (value?.errno != 0) return
                    if (agree) {
                        view.showConfirmDialog()
                        BroadcastUtils.sendBroadcast("action_destination_modified_by_passenger") { it.putExtra("dataModel", m) }
                        listener.onConfirm()
                    } else {
                        view.showRefuseDialog()
                        listener.onRefuse()
                    }
                }

                // not taken: the question stays for the driver to answer again
                override fun onReceiveError(requestId: String?, response: BaseNetResponse?) {}
            })
    }
}
