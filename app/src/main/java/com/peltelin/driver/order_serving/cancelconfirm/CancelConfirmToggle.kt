/*
 * Reads one toggle from the shared ToggleService each time it is invoked, returning a nullable
 * toggle.
 */
package com.peltelin.driver.order_serving.cancelconfirm

import com.didi.sdk.business.api.ToggleService
import com.didi.sdk.business.api.ToggleServiceProvider

// 读取取消确认的开关
internal object CancelConfirmToggle : () -> ToggleServiceProvider.Toggle? {

    override fun invoke(): ToggleServiceProvider.Toggle? {
        // The lookup runs on every call, so callers always see the current toggle.
        return ToggleService.getInstance().getToggle("hh_hummer_driver_cancel_confirm_toggle")
    }

}
