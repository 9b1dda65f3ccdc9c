package com.didi.sdk.business.core.broadorder.view.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** The price of an order card; price type 1 is a fixed price. */
class OrderPriceInfoAreaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {
    fun setPriceInfo(priceType: Int, priceInfo: String?) {
        text = priceInfo
    }
}
