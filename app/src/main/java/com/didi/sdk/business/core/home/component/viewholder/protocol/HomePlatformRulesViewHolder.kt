/*
 * Wraps a HomePlatformRulesView as a home-list row and binds it only to type-12 items that carry
 * HomePageInfo.ServInfo. build creates the view in code from the parent's context, so the inflater
 * goes unused. A mismatched item throws in debug builds and is ignored in release builds.
 */
package com.didi.sdk.business.core.home.component.viewholder.protocol

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.core.home.component.widgets.protocol.HomePlatformRulesView
import com.peltelin.driver.home.component.mainview.HomeListAdapter as HHHomeListAdapter
import com.peltelin.driver.home.model.HomePageInfo

/**
 * 平台合规条款
 */
class HomePlatformRulesViewHolder(itemView: View) : HHHomeListAdapter.AbsViewHolder(itemView) {

    private val rulesView: HomePlatformRulesView

    init {
        // The cast holds only because build passes a HomePlatformRulesView; any other itemView
        // fails here with ClassCastException.
        rulesView = this.itemView as HomePlatformRulesView
    }

    override fun bind(itemData: HHHomeListAdapter.ItemData, position: Int) {
        // Both the type code and the payload class must match before the data reaches the view.
        if (itemData.type == 12 && itemData.data is HomePageInfo.ServInfo) {
            rulesView.bind(itemData.data as HomePageInfo.ServInfo)
        } else {
            val appInfo = AppInfoService.getInstance()
            // In release builds a mismatch leaves the view showing whatever it last displayed.
            if (appInfo.isDebug) {
                throw IllegalStateException("The type(${itemData.type}) mismatch, expect type is 12")
            }
        }
    }


    companion object {

        fun build(layoutInflater: LayoutInflater, root: ViewGroup): HomePlatformRulesViewHolder {
            val view = HomePlatformRulesView(root.context)
            return HomePlatformRulesViewHolder(view)
        }
    }
}
