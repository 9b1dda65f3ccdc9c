package com.didi.sdk.business.core.broadorder.view.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A button of the order cards; its state 1 is plain, 2 highlighted (the main action). */
class BroadOrderButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {
    var state = 1
        private set

    fun setState(state: Int) {
        this.state = state
        isSelected = state == 2
    }
}
