package com.peltelin.driver.order_serving.cancelconfirm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.didi.sdk.foundation.tools.BroadcastUtils
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.serving.component.passengerinfo.model.PreCancelInfoResponse

/**
 * Asks the driver to confirm a cancellation, showing how the passenger would be reassigned (params_data); closes as
 * the order changes under it (the presenter's broadcasts).
 */
class CancelConfirmFragment : Fragment() {
    private lateinit var presenter: CancelConfirmPresenter

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) = presenter.handlerReceiver(intent)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.hh_main_fragment_order_cancel_confirm, container, false)
        presenter = CancelConfirmPresenter(context, arguments).also { it.t_ = this }
        val oid = arguments?.getString("params_oid")
        val info = arguments?.getSerializable("params_data") as? PreCancelInfoResponse.CancelInfo.ReassignInfo
        root.findViewById<TextView>(R.id.cancel_confirm_title).text = info?.title
        root.findViewById<TextView>(R.id.cancel_confirm_content).text = info?.content
        root.findViewById<View>(R.id.cancel_confirm_cancel).setOnClickListener { presenter.cancelOrder(oid) }
        root.findViewById<View>(R.id.cancel_confirm_keep).setOnClickListener { closePage() }
        BroadcastUtils.registerReceiver(receiver, "action_destination_modified_by_passenger",
            "action_show_order_safety_tips", "action_request_modify_destination", "action_order_canceled_by_driver",
            "action_order_cancel_by_passenger", "action_serial_view_show")
        return root
    }

    override fun onDestroyView() {
        BroadcastUtils.unregisterReceiver(receiver)
        super.onDestroyView()
    }

    fun closePage() {
        activity?.finish()
    }
}
