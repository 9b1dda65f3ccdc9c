/*
 * Applies a computed diff on the main thread, replacing the adapter's list first.
 */
package com.peltelin.driver.home.component.mainview

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback

class DispatchUpdatesAction(
    private val calculateDiff: CalculateDiffAction,
    private val diffResult: DiffUtil.DiffResult
) : () -> Unit {
    override fun invoke() = dispatch()

    fun dispatch() {
        // A generation mismatch means the adapter has moved on since this diff began, so the diff
        // is discarded.
        if (calculateDiff.generation != calculateDiff.outer.mGeneration) return

        // Swap in the new list before applying the computed diff
        calculateDiff.outer.mList = calculateDiff.list
        diffResult.dispatchUpdatesTo(calculateDiff.outer.adapter as ListUpdateCallback)
    }
}
