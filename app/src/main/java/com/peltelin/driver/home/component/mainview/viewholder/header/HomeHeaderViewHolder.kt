/*
 * Wraps a HomeHeaderContainerView as a list row. build creates that view from the parent's context
 * without using the inflater, and the holder casts itemView back to it. bind and bindPartial then
 * forward header data or partial payloads to the view.
 */
package com.peltelin.driver.home.component.mainview.viewholder.header

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.didi.sdk.business.api.AppInfoService
import com.peltelin.driver.home.component.mainview.HomeListAdapter
import com.peltelin.driver.home.component.mainview.widgets.header.HomeHeaderContainerView
import com.peltelin.driver.home.model.HomePageInfo

/**
 * 主线页面Header ViewHolder
 */
class HomeHeaderViewHolder(itemView: View) :
    HomeListAdapter.AbsViewHolder(itemView) {

    companion object {
        fun build(layoutInflater: LayoutInflater, root: ViewGroup): HomeHeaderViewHolder {
            val context = root.context

            val headerView = HomeHeaderContainerView(context)

            return HomeHeaderViewHolder(headerView)
        }

    }
    /**
     * The cast throws ClassCastException at construction if the holder is given any other view;
     * build passes the expected type.
     */
    private val headerView: HomeHeaderContainerView = itemView as HomeHeaderContainerView

    override fun bind(itemData: HomeListAdapter.ItemData, position: Int) {
        val data = itemData.data

        // Both checks must hold. For example, type 0 carrying other data falls through and is
        // ignored in release builds.
        if (itemData.type == 0 && data is HomePageInfo.HeaderInfo) {
            headerView.bindData(data)
            return
        }

        if (AppInfoService.getInstance().isDebug()) {
            throw IllegalStateException("The type(${itemData.type}) mismatch, expect type is 0")
        }
    }

    override fun bindPartial(payloads: MutableMap<String, Any?>) {
         headerView.bindPartial(payloads)
    }
}
