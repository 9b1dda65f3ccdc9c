/*
 * A bottom-bar button that opens the state detection screen for its hosting activity. It records a
 * show event when it is built and a click event on each tap it accepts. Rapid repeat taps are
 * dropped before anything opens.
 */
package com.didi.sdk.business.core.home.component.widgets.bottom

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.util.HomeTrack
import com.didi.sdk.foundation.tools.resString
import com.didi.sdk.tools.utils.DoubleClickUtil
import com.didi.sdk.business.core.statedetection.api.StateDetectionManager

class HomeV2CyborgBtnView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : HomeV2BottomBtn(context, attrs, defStyleAttr), View.OnClickListener {

    init {
        super.setOnClickListener(this)
        HomeTrack.BottomBtn.cyborgShow()
        refresh(R.drawable.hh_home_ic_cyborg, resString(R.string.hh_home_cyborg_btn_text))
    }

    override fun onClick(v: View?) {
        if (DoubleClickUtil.isFastDoubleClick()) {
            return
        }
        // The view's context is cast to Activity, so this button must be inflated with an Activity
        // context, or the cast throws ClassCastException.
        StateDetectionManager.getInstance().show(context as Activity, 0)
        HomeTrack.BottomBtn.cyborgClick()
    }
}
