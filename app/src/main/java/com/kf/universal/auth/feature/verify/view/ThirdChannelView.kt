/*
 * Stacks one ThirdChannelItemView per pay model vertically, with inset divider lines between rows.
 * setData clears and rebuilds every child and must run before update, which rebinds the existing
 * rows by position without adding views. getSelectId reads the most recent list, not the
 * checkboxes.
 */
package com.kf.universal.auth.feature.verify.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import com.didi.unifylogin.utils.DensityUtils
import com.kf.universal.pay.biz.model.UniversalPayItemModel

class ThirdChannelView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs,defStyleAttr) {

    private var mItemViews: MutableList<ThirdChannelItemView> = mutableListOf()
    private var mThirdMethods: List<UniversalPayItemModel>? = mutableListOf()

    init {
        orientation = VERTICAL
    }

    fun setData(list: List<UniversalPayItemModel>?, checkCallBack:(Int)->Unit) {
        mThirdMethods = list
        this.removeAllViews()
        mItemViews = mutableListOf()
        // Three models give item, line, item, line, item: five children, with three entries in
        // mItemViews.
        list?.forEachIndexed { index, universalPayItemModel ->
            if (index != 0) {
                addLine()
            }
            addItemView(universalPayItemModel, checkCallBack)
        }
    }

    fun update(list: List<UniversalPayItemModel>?) {
        mThirdMethods = list
        // Row i takes list[i], so the new list needs at least as many entries as there are rows; a
        // null list rebinds each row with null.
        mItemViews.forEachIndexed { index, thirdChannelItemView ->
            thirdChannelItemView.update(list?.get(index))
        }
    }

    /**
     * Returns the id of the first model whose selectState is 1, or -1 when there is none, the list
     * is null, or that id is null.
     */
    fun getSelectId() = mThirdMethods?.firstOrNull{it.selectState() == 1}?.id ?: -1

    private fun addLine() {
        val view = View(context)
        view.setBackgroundColor(Color.parseColor("#F3F4F5"))
        // A 1dp-high full-width divider, inset by 30dp at each end.
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dp2px(context, 1f))
        layoutParams.marginStart = DensityUtils.dp2px(context, 30f)
        layoutParams.marginEnd = DensityUtils.dp2px(context, 30f)
        addView(view, layoutParams)
    }

    private fun addItemView(model: UniversalPayItemModel, checkCallBack:(Int)->Unit) {
        // Each row gets the same callback, so the caller receives the tapped id whichever row it
        // is.
        val itemView = ThirdChannelItemView(context).apply {
            setData(model, checkCallBack)
        }
        addView(itemView)
        mItemViews.add(itemView)
    }
}
