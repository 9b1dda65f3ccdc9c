package com.peltelin.driver.home.component.mainview

import androidx.recyclerview.widget.DiffUtil
import com.didi.sdk.tools.utils.Schedulers

class CalculateDiffAction(
    internal val outer: MainViewAdapter,
    internal val list: List<MainViewRvCell>
) : () -> Unit {

    override fun invoke() {
        calculateDiff()
    }

    fun calculateDiff() {

        val diffResult =
            DiffUtil.calculateDiff(MainViewAdapter.DiffCallback(outer.mList, list), true)

        Schedulers.executeOnMainThread(DispatchUpdatesAction(this, diffResult))
    }
}
