/*
 * A stateless click handler that switches the driver's online state through the car status
 * manager.
 */
package com.peltelin.driver.home.main.homepage.component.controlpanelcomp.presenter

import android.view.View
import com.didi.sdk.business.core.carstatus.api.CarStatusManager
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.tools.utils.DoubleClickUtil

object ControlPanelOnClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
        // Returns early when a fast double click is reported, so that tap switches nothing.
        if (DoubleClickUtil.isFastDoubleClick()) return
        // 上下线操作
        CarStatusManager.getInstance()
            .switchOnlineState(OnlineStateBusinessService.getInstance())
    }
}
