package com.didi.sdk.business.core.statedetection.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.didi.sdk.business.core.statedetection.R
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.tools.widgets.NetImageView

/** The views of hh_state_detection_item_common_cyborg_order_card_layout.xml. */
class HhStateDetectionItemCommonCyborgOrderCardLayoutBinding(private val rootView: View) : ViewBinding {
    val ivHead: NetImageView = rootView.findViewById(R.id.iv_head)
    val txHeadMore: TextView = rootView.findViewById(R.id.tx_head_more)
    val moreLayout: View = rootView.findViewById(R.id.more_layout)
    val recyclerView: RecyclerView = rootView.findViewById(R.id.recycler_view)

    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            HhStateDetectionItemCommonCyborgOrderCardLayoutBinding(inflater.inflate(R.layout.hh_state_detection_item_common_cyborg_order_card_layout, parent, false) as View).also { if (attachToParent) parent?.addView(it.rootView) }
    }
}
