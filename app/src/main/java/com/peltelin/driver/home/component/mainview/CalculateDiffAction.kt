/*
 * Compares the adapter's current list with a new list off the calling thread, then posts the
 * result to the main thread to be applied.
 */
package com.peltelin.driver.home.component.mainview

import androidx.recyclerview.widget.DiffUtil
import com.didi.sdk.tools.utils.Schedulers

class CalculateDiffAction(
    internal val outer: HomeListAdapter,
    internal val list: List<HomeListAdapter.ItemData>,
    internal val generation: Int
) : () -> Unit {

    override fun invoke() {
        calculateDiff()
    }

    fun calculateDiff() {

        // Passing true makes DiffUtil detect moved items.
        val diffResult =
            DiffUtil.calculateDiff(HomeListAdapter.DiffCallback(outer.mList, list), true)

        Schedulers.executeOnMainThread(DispatchUpdatesAction(this, diffResult))
    }
}
