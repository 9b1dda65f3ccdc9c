/*
 * Supplies a list row that only shows a static empty-state layout, so bind leaves the view
 * unchanged for every item it receives.
 */
package com.didi.sdk.business.core.home.component.viewholder.emptytips

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.didi.sdk.business.core.home.HHHomeListAdapter.AbsViewHolder
import com.didi.sdk.business.core.home.HHHomeListAdapter.ItemData
import com.didi.sdk.business.core.home.R

class HomeEmptyViewHolder(itemView: View) : AbsViewHolder(itemView) {

    override fun bind(itemData: ItemData, position: Int) {

    }

    companion object {
        fun build(layoutInflater: LayoutInflater, root: ViewGroup): HomeEmptyViewHolder {

            // Passing false for attachToRoot leaves attaching to the RecyclerView; root only
            // supplies the layout params.
            return HomeEmptyViewHolder(layoutInflater.inflate(
                    R.layout.hh_home_layout_empty_view, root, false))
        }

    }
}
