package com.didi.sdk.business.core.statedetection.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.didi.sdk.business.core.statedetection.R
import android.widget.TextView

/** The views of hh_state_detection_item_no_net_layout.xml. */
class HhStateDetectionItemNoNetLayoutBinding(private val rootView: View) : ViewBinding {
    val txTitle: TextView = rootView.findViewById(R.id.tx_title)
    val txContent: TextView = rootView.findViewById(R.id.tx_content)
    val btnSetting: View = rootView.findViewById(R.id.btn_setting)

    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            HhStateDetectionItemNoNetLayoutBinding(inflater.inflate(R.layout.hh_state_detection_item_no_net_layout, parent, false) as View).also { if (attachToParent) parent?.addView(it.rootView) }
    }
}
