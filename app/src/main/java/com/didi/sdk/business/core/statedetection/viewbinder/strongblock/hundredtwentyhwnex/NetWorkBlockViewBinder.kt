/*
 * Shows the blocking no-network notice in the state-detection list: the title and content come
 * from the StateDetectNoNet item, and the settings button opens the network settings dialog.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.strongblock.hundredtwentyhwnex

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.core.statedetection.data.StateDetectNoNet
import com.didi.sdk.business.core.statedetection.databinding.HhStateDetectionItemNoNetLayoutBinding
import com.didi.sdk.business.core.statedetection.tracker.StateDetectTracker
import com.didi.sdk.tools.utils.DialogUtils
import me.drakeet.multitype.ItemViewBinder

/**
 * 无网络时的阻塞提示
 */
internal class NetWorkBlockViewBinder : ItemViewBinder<StateDetectNoNet, NetWorkBlockViewBinder.ViewHolder>() {

    class ViewHolder(val binding: HhStateDetectionItemNoNetLayoutBinding) : RecyclerView.ViewHolder(binding.root)
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        val binding = HhStateDetectionItemNoNetLayoutBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: StateDetectNoNet) {

        // This runs on every bind, so rebinding the same card while scrolling records the show
        // event again.
        StateDetectTracker.trackShow(1, 1) // 无网络的时候

        with(holder.binding) {
            txTitle.text = item.title
            txContent.text = item.content
            btnSetting.setOnClickListener {
                // The dialog gets the application context from ContextProviderService rather than
                // the view's context. The click is tracked after the dialog call, using the same
                // 1, 1 pair as the show event.
                DialogUtils.showNetSettingDialog(ContextProviderService.getInstance().appContext, null)
                StateDetectTracker.trackClick(1, 1, "网络设置")
            }
        }
    }

}
