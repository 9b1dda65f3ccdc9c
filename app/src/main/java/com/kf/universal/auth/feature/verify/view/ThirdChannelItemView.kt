/*
 * Binds one pay item model to a row made of an icon, a name and a checkbox, all inflated into this
 * FrameLayout. setData fills the views and installs click handlers that check the box and report
 * the item id, or -1 when the model or its id is null. update only refreshes the icon, name and
 * check state, so the handlers from setData stay in place. No other row is unchecked here.
 */
package com.kf.universal.auth.feature.verify.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.kf.universal.pay.biz.model.UniversalPayItemModel
import com.kf.universal.pay.onecar.R

class ThirdChannelItemView @JvmOverloads constructor(
        context: Context, attr: AttributeSet? = null, defStyleRes: Int = 0) : FrameLayout(context, attr,defStyleRes) {

    /**
     * Inflating with this as the root attaches the layout and returns this view itself, so the
     * lookups below search its new children.
     */
    private val mView: View = LayoutInflater.from(context).inflate(R.layout.third_channel_item, this)
    private val mChannelIcon: ImageView = mView.findViewById(R.id.iv_channel_icon) as ImageView
    private val mChannelContent: TextView = mView.findViewById(R.id.tv_channel_content) as TextView
    private val mChannelCheck: CheckBox = mView.findViewById(R.id.cb_channel_arrow) as CheckBox

    fun setData(itemModel: UniversalPayItemModel?, checkCallBack:(Int)->Unit) {
        Glide.with(context).load(itemModel?.iconURL).into(mChannelIcon)
        mChannelContent.text = itemModel?.name
        // a state of 1 marks the selected channel
        mChannelCheck.isChecked = itemModel?.selectState() == 1
        setOnClickListener {
            // Checking before the callback makes the row show the choice at once, even if the
            // caller rebinds later.
            mChannelCheck.isChecked = true
            checkCallBack.invoke(itemModel?.id ?: -1)
        }
        // The checkbox handles its own taps, so the row listener does not fire for them; forcing
        // true also stops a tap from unchecking a selected box.
        mChannelCheck.setOnClickListener {
            mChannelCheck.isChecked = true
            checkCallBack.invoke(itemModel?.id ?: -1)
        }
    }

    /**
     * Rebinds fresh model state, for example after another row was picked.
     */
    fun update(itemModel: UniversalPayItemModel?) {
        Glide.with(context).load(itemModel?.iconURL).into(mChannelIcon)
        mChannelContent.text = itemModel?.name
        mChannelCheck.isChecked = itemModel?.selectState() == 1
    }
}
