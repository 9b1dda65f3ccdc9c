package com.didi.sdk.business.core.statedetection.viewbinder.strongblock.account

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.H5Router
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.business.core.statedetection.data.StateDetectBean.StrongInfo
import com.didi.sdk.business.core.statedetection.databinding.HhStateDetectionItemStrongButtonStateDetectLayoutBinding
import com.didi.sdk.business.core.statedetection.tracker.StateDetectTracker
import com.didi.sdk.tools.utils.StringUtils

import me.drakeet.multitype.ItemViewBinder

class StrongButtonViewBinder(
    private val mContext: Context
) : ItemViewBinder<StrongInfo, StrongButtonViewBinder.StrongButtonViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): StrongButtonViewHolder {
        return createViewHolder(inflater, parent)
    }

    override fun onBindViewHolder(holder: StrongButtonViewHolder, item: StrongInfo) {
        bindItem(holder, item)
    }

    protected fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): StrongButtonViewHolder {
        val binding = HhStateDetectionItemStrongButtonStateDetectLayoutBinding
            .inflate(inflater, parent, false)
        return StrongButtonViewHolder(binding)
    }

    protected fun bindItem(holder: StrongButtonViewHolder, item: StrongInfo) {
        StateDetectTracker.track(1, item.index)
        val binding = holder.binding
        binding.txTitle.text = item.title
        binding.txContent.text = StringUtils.format(
            item.content,
            AppInfoService.getInstance().getVersionName()
        )

        // 配置按钮
        if (!TextUtils.isEmpty(item.button?.text)) {
            binding.btSetting.visibility = View.VISIBLE
            binding.btSetting.setTextColor(binding.btSetting.resources.getColor(R.color.color_333333))
            binding.btSetting.text = item.button?.text

            binding.btSetting.setBackgroundResource(R.drawable.hh_state_detection_bg_item_strong_stroke_button)

            // 设置点击事件
            binding.btSetting.setOnClickListener {
                if (!TextUtils.isEmpty(item.button?.url)) {
                    item.button?.url?.let {
                        H5Router.getInstance().open(mContext, it)
                    }
                }
                val text = item.button?.text ?: ""
                StateDetectTracker.track(1, item.index, text)
            }
        } else {
            binding.btSetting.visibility = View.GONE
        }
    }

    // ViewHolder 类
    class StrongButtonViewHolder(
        val binding: HhStateDetectionItemStrongButtonStateDetectLayoutBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
