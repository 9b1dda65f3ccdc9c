package com.didi.sdk.business.core.broadorder.view.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.didi.sdk.business.core.broadorder.model.BroadOrder

/** The serial order card's ordinary text: what the order says of itself. */
class SerialOrderCardOrdinaryAreaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {
    fun bindOrder(broadOrder: BroadOrder) {
        text = broadOrder.mPlayTxt
    }
}
