/*
 * Binds the home list's header entries to a HomeHeaderContainerView: build creates the view, bind
 * refreshes it with HeaderInfo for items of type 0, and bindPartial forwards payload maps.
 * Mismatched items throw in debug builds and are silently skipped otherwise.
 */
package com.didi.sdk.business.core.home.component.viewholder.header

import android.view.View
import android.view.ViewGroup
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.core.home.HHHomeListAdapter.AbsViewHolder
import com.didi.sdk.business.core.home.HHHomeListAdapter.ItemData
import com.didi.sdk.business.core.home.component.widgets.header.HomeHeaderContainerView
import com.didi.sdk.business.core.home.model.HomePageInfo

class HomeHeaderViewHolder(itemView: View) : AbsViewHolder(itemView) {
    companion object {
        fun build(root: ViewGroup) = HomeHeaderViewHolder(HomeHeaderContainerView(root.context))
    }

    /**
     * The cast holds when the holder comes from build; passing any other view to the constructor
     * throws ClassCastException here.
     */
    private val _view: HomeHeaderContainerView = itemView as HomeHeaderContainerView

    override fun bind(itemData: ItemData, position: Int) {
        if (itemData.type == 0 && itemData.data is HomePageInfo.HeaderInfo) {
            _view.refresh(itemData.data as HomePageInfo.HeaderInfo)
        } else {
            if (AppInfoService.getInstance().isDebug) {
                throw IllegalStateException("The type(${itemData.type}) mismatch, expect type is 0")
            }
        }
    }

    override fun bindPartial(payloads: MutableMap<String, Any?>) {
        _view.bindPartial(payloads)
    }

}
