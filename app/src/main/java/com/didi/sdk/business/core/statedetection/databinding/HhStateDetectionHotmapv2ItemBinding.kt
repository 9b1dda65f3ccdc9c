package com.didi.sdk.business.core.statedetection.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.didi.sdk.business.core.statedetection.R
import android.widget.TextView

/** The views of hh_state_detection_hotmapv2_item.xml. */
class HhStateDetectionHotmapv2ItemBinding(private val rootView: TextView) : ViewBinding {

    override fun getRoot(): TextView = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            HhStateDetectionHotmapv2ItemBinding(inflater.inflate(R.layout.hh_state_detection_hotmapv2_item, parent, false) as TextView).also { if (attachToParent) parent?.addView(it.rootView) }
    }
}
