/*
 * Holds a static empty-state view for the home list; build inflates its layout without attaching
 * it, and bind ignores the item because the view never changes.
 */
package com.peltelin.driver.home.component.mainview.viewholder.emptytips

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.peltelin.driver.R
import com.peltelin.driver.home.component.mainview.HomeListAdapter

class EmptyTipsViewHolder (itemView: View) : HomeListAdapter.AbsViewHolder(itemView) {

    override fun bind(itemData: HomeListAdapter.ItemData, position: Int) {
        // Static placeholder view, nothing to bind
    }

    companion object {
        fun build(layoutInflater: LayoutInflater, root: ViewGroup): EmptyTipsViewHolder {
            val view = layoutInflater.inflate(R.layout.hh_main_layout_home_empty_view, root, false)
            return EmptyTipsViewHolder(view)
        }
    }
}
