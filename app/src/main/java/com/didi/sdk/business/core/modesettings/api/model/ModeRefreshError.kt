/*
 * Defines mode-refresh error codes as a source-only annotation whose companion maps each code to a
 * display message.
 */
package com.didi.sdk.business.core.modesettings.api.model

import kotlin.annotation.AnnotationRetention.SOURCE

@MustBeDocumented
@Retention(SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
annotation class ModeRefreshError {
    companion object {
        fun convertToMsg(errno: Int): String {
            // Codes outside 1 to 3, such as 0, get the generic message.
            return when (errno) {
                NO_LOCATION -> "未获取到定位信息"
                HTTP_ERROR -> "网络请求异常"
                BIZ_ERROR -> "业务接口异常"
                else -> "其他异常"
            }
        }

        // 未获取到定位信息
        const val NO_LOCATION = 1

        // 网络请求异常
        const val HTTP_ERROR = 2

        //业务接口异常
        const val BIZ_ERROR = 3
    }
}
