/*
 * Counts consecutive location-report failures and sends one analytics event each time the count
 * reaches a threshold, then starts counting again. The threshold comes from a remote toggle. It is
 * read when the companion is first used and refreshed whenever the toggle changes. A threshold of
 * 0 or less turns counting off. Callers reset the count with resetLocReportErrCount, so that only
 * unbroken failure streaks reach the threshold.
 */
package com.didi.sdk.business.core.locationreport.hundredtwentyydejbexd

import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.api.OmegaTracker
import com.didi.sdk.business.api.ToggleService
import com.didi.sdk.business.api.ToggleServiceProvider.OnToggleChangedListener
import com.didichuxing.apollo.sdk.IToggle

/**
 * desc : 与上下行GPS上报埋点相关的工具类
 */
class LocationReportTrackUtil {

    companion object : OnToggleChangedListener {

        private const val TAG = "HhLocationReportTrackUtil -> "

        // 错误类型注解
        annotation class LocReportErrType

        /**
         * 错误类型：位置为空
         */
        const val ERR_TYPE_LOC_EMPTY = 1

        /**
         * 错误类型：上报出现异常
         */
        const val ERR_TYPE_REPORT_EXCEPTION = 2

        /**
         * 错误类型：上报失败，且push长链接正常
         */
        const val ERR_TYPE_REPORT_FAIL_WITH_PUSH_CONNECTED = 3

        /**
         * 错误类型：上报失败，且push长链接断开
         */
        const val ERR_TYPE_REPORT_FAIL_WITH_PUSH_DISCONNECTED = 4

        /**
         * 连续错误多少次上报错误数量
         */
        private var locUploadErrCountLimit: Int = 0

        /**
         * 连续错误次数
         */
        private var locUploadErrCount: Int = 0

        init {
            // The companion registers itself as the listener, so later toggle changes reach
            // onToggleChanged.
            val toggle = ToggleService.getInstance().getToggle("kfdriver_mixing_err_report",false,this)
            refreshLocReportErrCountLimit(toggle)
        }

        override fun onToggleChanged(toggle: IToggle) {
            refreshLocReportErrCountLimit(toggle)
        }

        /**
         * 刷新定位流上报异常次数监控的触发次数
         */
        private fun refreshLocReportErrCountLimit(toggle: IToggle) {
            if (toggle.allow()) {
                // A missing experiment or parameter yields 0, which leaves monitoring off.
                locUploadErrCountLimit = toggle.experiment?.getParam("loc_report_err_count_down", 0) ?: 0
            } else {
                locUploadErrCountLimit = 0
            }

            if(locUploadErrCountLimit > 0) {
                LogService.getInstance().info("${TAG}坐标流上传异常监控已开启，每出错${locUploadErrCountLimit}次上报一次埋点")
            } else {
                LogService.getInstance().info("${TAG}坐标流上传异常监控已禁用")
            }
        }

        /**
         * 重置连续错误次数
         */
        @JvmStatic
        fun resetLocReportErrCount() {
            locUploadErrCount = 0
        }

        /**
         * 核心坐标流上报异常次数监控
         * @param errType 错误类型
         *
         */
        @JvmStatic
        fun trackLocReportErr(@LocReportErrType errType: Int) {
            // 监控未开启
            if (locUploadErrCountLimit <= 0) {
                // Returning before the increment means failures are not counted at all while
                // monitoring is off.
                return
            }

            // Example: with a limit of 3, the third failure in a row sends one event tagged with
            // that call's errType and resets the count, so the sixth failure in a row sends the
            // next event.
            locUploadErrCount++
            if (locUploadErrCount >= locUploadErrCountLimit) {
                LogService.getInstance().info("${TAG}坐标流上报异常（已连续失败${locUploadErrCount}次）")

                OmegaTracker.getInstance().trackEvent("tech_loc_report_fail",
                    mapOf("err_type" to errType))
                locUploadErrCount = 0
            }
        }

    }
}
