/*
 * Supplies flavor-specific constants for the floating assistant window: a tracking key prefix, the
 * float view size and its default position in pixels. Height and width read the same dimension
 * resource, so the view is square.
 */
package com.didi.sdk.business.core.assistantwindow.flavor

import android.content.Context
import com.didi.sdk.business.core.assistantwindow.R
import com.didi.sdk.foundation.tools.DisplayUtils
import com.didi.sdk.tools.utils.ScreenUtil

class FlavorAssistantWindow {
    /**
     * Both default position values are computed once, when the companion object is initialized.
     * The Y default therefore stays at two thirds of the window height measured at that moment,
     * for example 1200 px for an 1800 px window, even if the window size changes later.
     */
    companion object {
        /**
         * 获取自定义 OmegaTracker track的时候key的前缀
         */
        @JvmStatic
        fun getTrackEventIdPrefix() = "hh"

        /**
         * 获取悬浮窗视图的高度，单位是px
         */
        @JvmStatic
        fun getFloatViewHeight(context: Context) = DisplayUtils.dimenToPx(R.dimen._70_dp)

        /**
         * 获取悬浮窗视图的宽度，单位是px
         */
        @JvmStatic
        fun getFloatViewWidth(context: Context) = DisplayUtils.dimenToPx(R.dimen._70_dp)

        /**
         * 默认悬浮窗View的X轴起点，单位是px
         */
        @JvmField
        val defaultGuardIconX = DisplayUtils.dp(12)

        /**
         * 默认悬浮窗View的Y轴起点，单位是px
         */
        @JvmField
        val defaultGuardIconY = ScreenUtil.getWindowHeight() * 2 / 3
    }
}
