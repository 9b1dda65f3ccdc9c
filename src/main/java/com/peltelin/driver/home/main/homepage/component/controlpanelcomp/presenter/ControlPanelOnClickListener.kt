package com.peltelin.driver.home.main.homepage.component.controlpanelcomp.presenter

import android.view.View
import com.didi.sdk.business.core.carstatus.api.CarStatusService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.peltelin.driver.util.ClickUtil

object ControlPanelOnClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
        if (ClickUtil.isFastClick()) return
        // 上下线操作
        CarStatusService.getInstance()
            .switchOnlineState(OnlineStateBusinessServiceProvider.Companion.getInstance())
    }
}
