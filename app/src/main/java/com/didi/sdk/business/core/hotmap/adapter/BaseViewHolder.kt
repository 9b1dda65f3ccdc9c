package com.didi.sdk.business.core.hotmap.adapter

import android.view.View
import com.didi.sdk.business.core.hotmap.mode.KFPanelInfo

/**
 * Story: 任意 item view holder 的基类
 *
 */
internal abstract class BaseViewHolder(itemView: View) : AbsViewHolder<KFPanelInfo.IMultiItemType>(itemView)
