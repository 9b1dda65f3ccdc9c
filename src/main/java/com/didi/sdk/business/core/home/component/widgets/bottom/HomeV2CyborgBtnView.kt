package com.didi.sdk.business.core.home.component.widgets.bottom

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.util.HomeTrack
import com.didi.sdk.business.view.BaseRawActivity
import com.didi.sdk.foundation.tools.ResUtils
import com.didi.sdk.tools.utils.ClickUtils
import com.didi.sdk.business.core.orderselector.api.OrderSelectorApi

class HomeV2CyborgBtnView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : HomeV2BottomBtn(context, attrs, defStyleAttr), View.OnClickListener {

    init {
        super.setOnClickListener(this)
        HomeTrack.BottomBtn.cyborgShow()
        setContent(R.drawable.hh_home_ic_cyborg, ResUtils.getString(R.string.hh_home_cyborg_btn_text))
    }

    override fun onClick(v: View?) {
        if (ClickUtils.isFastDoubleClick()) {
            return
        }
        OrderSelectorApi.getInstance().showOrderSelector(BaseRawActivity.currentActivity() as Activity)
        HomeTrack.BottomBtn.cyborgClick()
    }
}
