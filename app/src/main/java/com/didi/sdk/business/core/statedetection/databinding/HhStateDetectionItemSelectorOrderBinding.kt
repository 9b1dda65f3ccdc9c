package com.didi.sdk.business.core.statedetection.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.didi.sdk.business.core.statedetection.R
import android.widget.TextView

/** The views of hh_state_detection_item_selector_order.xml. */
class HhStateDetectionItemSelectorOrderBinding(private val rootView: View) : ViewBinding {
    val txTitle: TextView = rootView.findViewById(R.id.tx_title)
    val line: View = rootView.findViewById(R.id.line)

    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            HhStateDetectionItemSelectorOrderBinding(inflater.inflate(R.layout.hh_state_detection_item_selector_order, parent, false) as View).also { if (attachToParent) parent?.addView(it.rootView) }
    }
}
