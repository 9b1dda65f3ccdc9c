package com.peltelin.driver.order_serving.serving.util

object OrderServingUtil {
    @JvmStatic
    fun hideLoading() = LoadingUtil.dismissLoading()
}
