package com.didi.sdk.business.core.statedetection.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.didi.sdk.business.core.statedetection.R
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.sdk.tools.widgets.NetImageView

/** The views of hh_state_detection_item_item_common_hotmap_recommend_card_layout.xml. */
class HhStateDetectionItemItemCommonHotmapRecommendCardLayoutBinding(private val rootView: View) : ViewBinding {
    val clickArea: View = rootView.findViewById(R.id.click_area)
    val locationTv: TextView = rootView.findViewById(R.id.location_tv)
    val tvDistanceDesc: TextView = rootView.findViewById(R.id.tv_distance_desc)
    val llLabels: LinearLayout = rootView.findViewById(R.id.ll_labels)
    val llRecommend: LinearLayout = rootView.findViewById(R.id.ll_recommend)
    val ivRfIcon: NetImageView = rootView.findViewById(R.id.iv_rf_icon)
    val tvRfText: TextView = rootView.findViewById(R.id.tv_rf_text)
    val tvRfHighlightText: TextView = rootView.findViewById(R.id.tv_rf_highlight_text)
    val ivRfGuideIcon: NetImageView = rootView.findViewById(R.id.iv_rf_guide_icon)
    val line: View = rootView.findViewById(R.id.line)

    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            HhStateDetectionItemItemCommonHotmapRecommendCardLayoutBinding(inflater.inflate(R.layout.hh_state_detection_item_item_common_hotmap_recommend_card_layout, parent, false) as View).also { if (attachToParent) parent?.addView(it.rootView) }
    }
}
