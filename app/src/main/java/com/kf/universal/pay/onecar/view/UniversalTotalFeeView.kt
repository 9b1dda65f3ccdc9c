/*
 * Fills a trip total-fee block from two optional strings. Each part is shown only when its string
 * is non-blank. The unit label depends on the description, not the price.
 */
package com.kf.universal.pay.onecar.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.kf.universal.pay.onecar.R

/**
 * @desc 行程费用
 */
class UniversalTotalFeeView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.universal_total_fee_third, this, true)
    }

    /**
     * Views are only made visible here and never hidden again, so a later call with blank values
     * leaves the earlier text on screen.
     */
    fun setData(totalPrice: String?, feeDesc: String?) {
        if (!totalPrice.isNullOrBlank()) {
            findViewById<TextView>(R.id.tv_total_fee_third).text = totalPrice
            findViewById<TextView>(R.id.tv_total_fee_third).visibility = View.VISIBLE
        }

        if (!feeDesc.isNullOrBlank()) {
            findViewById<TextView>(R.id.tv_total_fee_third_desc).text = feeDesc
            findViewById<TextView>(R.id.tv_total_fee_third_desc).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_total_fee_unit).visibility = View.VISIBLE
        }
    }


}
