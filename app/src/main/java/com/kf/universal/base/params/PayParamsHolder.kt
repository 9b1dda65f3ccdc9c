package com.kf.universal.base.params

import com.didi.sdk.business.api.DriverInfoService
import com.kf.universal.open.param.UniversalPayParams

/** The params of the cashier open now. */
object PayParamsHolder {
    private var payParams: UniversalPayParams? = null

    @JvmStatic
    fun getPayParams(): UniversalPayParams? = payParams

    @JvmStatic
    fun setPayParams(params: UniversalPayParams?) {
        payParams = params
    }

    @JvmStatic
    fun isLoggedIn(): Boolean = DriverInfoService.getInstance().isLogin
}
