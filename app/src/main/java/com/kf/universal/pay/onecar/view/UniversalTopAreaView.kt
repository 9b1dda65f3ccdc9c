package com.kf.universal.pay.onecar.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.kf.universal.pay.biz.model.UniversalViewModel
import com.kf.universal.pay.onecar.R

/** A line of the cashier's top area: a deduction with its fee and check box, and the card sold with it. */
class UniversalTopAreaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.universal_top_area_view, this, true)
    }

    private val checkbox: ImageView = findViewById(R.id.top_area_checkbox)
    private val cardContainer: FrameLayout = findViewById(R.id.top_area_card)

    /** Shows the item; withCoupon: a coupon line (its arrow, no check box). */
    fun bindItem(item: UniversalViewModel.TotalFeeItem, withCoupon: Boolean, saveCardStyle: Boolean) {
        findViewById<TextView>(R.id.top_area_title).text = item.title
        findViewById<TextView>(R.id.top_area_fee).text = item.fee
        checkbox.visibility = if (!withCoupon && item.selectable) View.VISIBLE else View.GONE
    }

    fun setCheckboxSelected(selected: Boolean) {
        checkbox.isSelected = selected
    }

    fun setCheckboxOnClickListener(listener: OnClickListener?) {
        checkbox.setOnClickListener(listener)
    }

    fun setCardView(view: View?) {
        cardContainer.removeAllViews()
        view ?: return
        (view.parent as? android.view.ViewGroup)?.removeView(view)
        cardContainer.addView(view)
    }

    fun reset() {
        cardContainer.removeAllViews()
        checkbox.visibility = View.GONE
    }
}
