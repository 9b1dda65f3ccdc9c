package com.didi.payment.sign.utils

import com.didi.sdk.business.api.LogService

object LogUtil {
    @JvmStatic
    fun d(tag: String, msg: String) {
        LogService.getInstance().debug(tag, msg)
    }
}
