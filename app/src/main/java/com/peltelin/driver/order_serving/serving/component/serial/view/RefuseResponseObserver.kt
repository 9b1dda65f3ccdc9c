package com.peltelin.driver.order_serving.serving.component.serial.view

import androidx.lifecycle.Observer
import com.didi.sdk.business.api.MessageApi
import com.didi.sdk.business.core.broadorder.model.BroadOrderRefuseResponse
import com.peltelin.driver.order_serving.serving.util.OrderServingUtil

/**
 * 拒单监听
 */
internal object RefuseResponseObserver: Observer<BroadOrderRefuseResponse?> {
    override fun onChanged(refuseResponse: BroadOrderRefuseResponse?) {
        handleRefuseResponse(refuseResponse)
    }

    fun handleRefuseResponse(response: BroadOrderRefuseResponse?) {
        OrderServingUtil.hideLoading()
        response?.apply {
            MessageApi.getInstance().showMessage(errmsg ?: "")
        }
    }
}
