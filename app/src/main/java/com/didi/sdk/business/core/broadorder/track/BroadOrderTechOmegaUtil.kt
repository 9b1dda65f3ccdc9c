/*
 * Watches three broadcast-order flows for failure to finish in time: order cache clearing,
 * broadcast-order page display and serving page display. When a delayed check fires before the
 * matching stop call, it reports a "tech_broadorder_err" event with type 1, 2 or 3. Each flow
 * keeps one tracked oid in companion state. Start records the oid (the page flows also record
 * whether the app is in the background and whether the assistant window is showing) and posts a
 * delayed main-thread Runnable; stop clears the oid and removes that Runnable. Timeouts come from
 * toggle experiment params in seconds, are stored in milliseconds, and a value of zero disables a
 * flow. The serving-page flow also listens for activity creation so that opening the page stops
 * its timer.
 */
package com.didi.sdk.business.core.broadorder.track

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.didi.sdk.business.api.ActivityChecker
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.api.OmegaTracker
import com.didi.sdk.business.api.ToggleService
import com.didi.sdk.business.api.ToggleServiceProvider
import com.didi.sdk.business.api.serving.ServingPageHelper
import com.didi.sdk.business.core.assistantwindow.api.AssistantWindowProxy as AssistantWindowBusinessService
import com.didi.sdk.tools.utils.AppStateUtils
import com.didi.sdk.tools.utils.Schedulers
import com.didichuxing.apollo.sdk.IToggle
import kotlin.jvm.JvmStatic

/**
 * The class holds nothing itself; all state lives in the companion, which is both the toggle
 * listener and the lifecycle callback, so it registers itself as `this`.
 */
class BroadOrderTechOmegaUtil {

    companion object : ToggleServiceProvider.OnToggleChangedListener,
        Application.ActivityLifecycleCallbacks {
        private const val TAG = "HhBroadOrderTechOmegaUtil -> "

        // 播单缓存清理异常监控
        @JvmStatic
        fun startTrackOrderCacheTimeout(oid: String?) {
            // A disabled flow returns before the null check, so calls only log while the timeout
            // is zero.
            if (orderCacheTimeout <= 0) {
                LogService.get().info(TAG + "播单缓存清理超时监控未启用")
                return
            }
            if (oid == null) {
                return
            }
            LogService.get().info(TAG + "开始监控：播单缓存清理超时异常 $oid")
            // Only one cache oid is tracked. Starting again before a stop replaces it, and the
            // task reads the field when it runs, so it reports the latest stored oid.
            trackingOrderCacheOid = oid
            // The delay is in milliseconds; for example, a broadorder_cache_timeout param of 5
            // becomes 5000 here.
            Schedulers.executeOnMainThreadDelay(trackOrderCacheTask, orderCacheTimeout)
        }

        // 播单缓存清理异常监控
        @JvmStatic
        fun stopTrackOrderCacheTimeout(oid: String?) {
            LogService.get().info(TAG + "停止监控：播单缓存清理超时异常")
            // Clearing the oid means a task that still runs returns at its null check without
            // reporting.
            trackingOrderCacheOid = null
            Schedulers.removeTaskFromMainThread(trackOrderCacheTask)
        }

        // 播单缓存清理异常监控
        private val trackOrderCacheTask: Runnable = Runnable {
            // The task reads the current field values rather than those from start time, so a
            // config refresh to zero in between suppresses the report.
            doTrackOrderCacheTimeout(trackingOrderCacheOid, orderCacheTimeout)
        }

        // 播单缓存清理异常监控
        private fun doTrackOrderCacheTimeout(oid: String?, timeout: Long) {
            // This is checked again because a toggle change after start may have disabled the
            // flow.
            if (orderCacheTimeout <= 0) {
                LogService.get().info(TAG + "播单缓存清理超时监控未启用")
                return
            }
            if (oid == null) {
                return
            }
            LogService.get().info(TAG + "播单缓存超时（" + timeout + "）未清理!!!")
            // Type 1 marks a cache-clearing timeout, and bo_cache_timeout carries the millisecond
            // value.
            OmegaTracker.getInstance().trackEvent(
                "tech_broadorder_err", mapOf<String?, Any?>(
                    "oid" to oid,
                    "type" to 1,
                    "bo_cache_timeout" to timeout
                )
            )

            // 删除超时监控
            trackingOrderCacheOid = null
            // The task removes itself and clears the oid, leaving the flow in the same state as
            // after a stop.
            Schedulers.removeTaskFromMainThread(trackOrderCacheTask)
        }

        // 播单页拉起异常监控
        @JvmStatic
        fun startTrackBroadOrderPageShowTimeout(oid: String?) {
            if (broadOrderPageShowTimeout <= 0) {
                LogService.get().info(TAG + "播单页拉起异常监控未启用")
                return
            }
            if (oid == null) {
                return
            }
            LogService.get().info(TAG + "开始监控：播单页拉起异常 $oid")
            // 先记录需要监控的信息
            trackingBroadOrderPageOid = oid

            // runCatching swallows any failure from the context or assistant-window lookups. On
            // failure, both flags keep their previous values, which are false initially or left
            // over from earlier tracking.
            runCatching {
                val context = ContextProviderService.getInstance().appContext
                trackingBroadOrderPageAppOnBackground = !AppStateUtils.ProcessState.isForeground(context)
                trackingBroadOrderPageAssistWindowShowing =
                    AssistantWindowBusinessService.getInstance().isVisible
            }

            // 延时检查
            Schedulers.executeOnMainThreadDelay(trackBroadOrderPageShowTask, broadOrderPageShowTimeout)
        }

        // 播单页拉起异常监控
        @JvmStatic
        fun stopTrackBroadOrderPageShowTimeout(oid: String?) {
            LogService.get().info(TAG + "停止监控：播单页拉起异常")
            trackingBroadOrderPageOid = null
            Schedulers.removeTaskFromMainThread(trackBroadOrderPageShowTask)
        }

        // 播单页拉起异常监控
        @JvmStatic
        fun doTrackBroadOrderPageShowTimeout(oid: String?, timeout: Long) {
            // This method is public, so callers other than the scheduled task must also pass this
            // enabled check.
            if (broadOrderPageShowTimeout <= 0) {
                LogService.get().info(TAG + "播单页拉起异常监控未启用")
                return
            }
            if (oid == null) {
                return
            }
            LogService.get().info(TAG + "播单页拉起失败!!!（oid：" + oid + "，超时时间：" + timeout + "）")
            if (timeout <= 0) {
                // 超时时间无效时，重新获取当前状态
                runCatching {
                    val context = ContextProviderService.getInstance().appContext
                    trackingBroadOrderPageAppOnBackground = !AppStateUtils.ProcessState.isForeground(context)
                    trackingBroadOrderPageAssistWindowShowing =
                        AssistantWindowBusinessService.getInstance().isVisible
                }
            }

            // Type 2 marks a broadcast-order page that was not shown, with the snapshot flags
            // attached.
            OmegaTracker.getInstance().trackEvent(
                "tech_broadorder_err", mapOf<String?, Any>(
                    "oid" to oid,
                    "type" to 2,
                    "bo_show_timeout" to timeout,
                    "is_background" to trackingBroadOrderPageAppOnBackground,
                    "is_as_window_showing" to trackingBroadOrderPageAssistWindowShowing
                )
            )

            // Cleanup here also covers direct calls, removing any still-pending delayed check.
            trackingBroadOrderPageOid = null
            Schedulers.removeTaskFromMainThread(trackBroadOrderPageShowTask)
        }

        // 播单页拉起异常监控
        private val trackBroadOrderPageShowTask: Runnable = Runnable {
            doTrackBroadOrderPageShowTimeout(
                trackingBroadOrderPageOid,
                broadOrderPageShowTimeout
            )
        }

        // 行程中页拉起异常监控
        @JvmStatic
        fun startTrackOrderServingPageShowTimeout(oid: String?) {
            // Same pattern as the page flow, plus activity-creation observation, which only starts
            // once tracking is enabled and the oid is non-null.
            if (orderServingPageShowTimeout <= 0) {
                LogService.get().info(TAG + "行程中页拉起异常监控未启用")
                return
            }
            if (oid == null) {
                return
            }
            LogService.get().info(TAG + "开始监控：行程中页拉起异常 " + oid)
            // 先记录需要监控的信息
            trackingOrderServingPageOid = oid
            runCatching {
                val context = ContextProviderService.getInstance().appContext
                trackingOrderServingPageAppOnBackground = !AppStateUtils.ProcessState.isForeground(context)
                trackingOrderServingPageAssistWindowShowing =
                    AssistantWindowBusinessService.getInstance().isVisible
            }

            // 延时检查
            Schedulers.executeOnMainThreadDelay(trackOrderServingPageShowTask, orderServingPageShowTimeout)

            // 开始监听行程单页创建
            startObserveServingPageCreate()
        }

        // 行程中页拉起异常监控
        @JvmStatic
        private fun stopTrackOrderServingPageShowTimeout(oid: String?) {
            LogService.get().info(TAG + "停止监控：行程中页拉起异常 " + oid)
            trackingOrderServingPageOid = null
            Schedulers.removeTaskFromMainThread(trackOrderServingPageShowTask)

            // 停止行程单页创建监听
            stopObserveServingPageCreate()
        }

        // 行程中页拉起异常监控
        @JvmStatic
        private fun doTrackOrderServingPageShowTimeout(oid: String?, timeout: Long) {
            // 停止行程单页创建监听
            stopObserveServingPageCreate()
            // Unregistration happens before the early returns, so the listener is removed even
            // when the flow is disabled or the oid is null.
            if (orderServingPageShowTimeout <= 0) {
                LogService.get().info(TAG + "行程中页拉起异常监控未启用")
                return
            }
            if (oid == null) {
                return
            }
            LogService.get().info(TAG + "行程中页拉起失败!!!（oid：" + oid + "，超时时间：" + timeout + "）")

            // Type 3 marks a serving page that was not shown, using the flags recorded at start.
            OmegaTracker.getInstance().trackEvent(
                "tech_broadorder_err", mapOf<String?, Any>(
                    "oid" to oid,
                    "type" to 3,
                    "os_show_timeout" to timeout,
                    "is_background" to trackingOrderServingPageAppOnBackground,
                    "is_as_window_showing" to trackingOrderServingPageAssistWindowShowing
                )
            )

            trackingOrderServingPageOid = null
            Schedulers.removeTaskFromMainThread(trackOrderServingPageShowTask)
        }

        // 行程中页拉起异常监控
        private val trackOrderServingPageShowTask: Runnable = Runnable {
            doTrackOrderServingPageShowTimeout(
                trackingOrderServingPageOid,
                orderServingPageShowTimeout
            )
        }

        /**
         * A null oid means the flow is not tracking. Timeouts are milliseconds, and 0 means
         * disabled.
         */
        private var trackingOrderCacheOid: String? = null
        private var orderCacheTimeout = 0L

        private var trackingBroadOrderPageOid: String? = null
        private var broadOrderPageShowTimeout = 0L
        /**
         * These snapshot flags are written at start and read when reporting; they are not reset by
         * stop.
         */
        private var trackingBroadOrderPageAppOnBackground = false
        private var trackingBroadOrderPageAssistWindowShowing = false

        private var trackingOrderServingPageOid: String? = null
        private var orderServingPageShowTimeout = 0L
        private var trackingOrderServingPageAppOnBackground = false
        private var trackingOrderServingPageAssistWindowShowing = false

        private fun startObserveServingPageCreate() {
            // This registers the companion itself with the application, so every activity creation
            // is delivered while observation is active.
            ContextProviderService.getInstance().application.registerActivityLifecycleCallbacks(this)
        }

        private fun stopObserveServingPageCreate() {
            ContextProviderService.getInstance().application.unregisterActivityLifecycleCallbacks(this)
        }

        override fun onActivityCreated(
            activity: Activity,
            savedInstanceState: Bundle?
        ) {
            // Either a serving page or an assistant page counts as a successful display, and it
            // stops the timer with whatever oid is tracked.
            if (ServingPageHelper.get()
                    .isServingPage(activity) || ActivityChecker.get()
                    .isAssistantPage(activity)
            ) {
                // 行程单页创建完成，停止监控
                stopTrackOrderServingPageShowTimeout(trackingOrderServingPageOid)
            }
        }

        /**
         * This has no effect; the parameter is ignored.
         */
        @JvmStatic
        fun techTrackBroadOrderShown(isOpenFromBackground: Boolean) {
            // 暂不上报
        }

        /**
         * This has no effect; both parameters are ignored.
         */
        @JvmStatic
        fun techTrackPullOrderSucceed(isFloatWindowVisible: Boolean, isAppBackGround: Boolean) {
            // 暂不上报
        }

        /**
         * The remaining lifecycle callbacks are empty because only activity creation matters here.
         */
        override fun onActivityDestroyed(activity: Activity) {
        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityResumed(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
        }

        override fun onToggleChanged(toggle: IToggle) {
            // Toggle changes recompute all three timeouts. Checks already scheduled are not
            // rescheduled, but each one re-reads the current timeout when it runs.
            refreshBroadOrderErrTrackConfig(toggle)
        }

        /**
         * This runs on first access to the companion and passes it as the listener, so later
         * changes arrive through onToggleChanged.
         */
        init {
            val toggle: IToggle =
                ToggleService.get().getToggle("kfdriver_mixing_err_report", false, this)
            refreshBroadOrderErrTrackConfig(toggle)
        }

        /**
         * When the toggle is not allowed, all flows are disabled. When it is allowed, a missing
         * experiment or param yields 0, also disabling that flow. For example,
         * broadorder_show_timeout=8 gives 8000 ms, since the Int param is multiplied by 1000L into
         * a Long.
         */
        private fun refreshBroadOrderErrTrackConfig(toggle: IToggle) {
            if (toggle.allow()) {
                orderCacheTimeout =
                    (toggle.getExperiment()?.getParam("broadorder_cache_timeout", 0) ?: 0) * 1000L
                broadOrderPageShowTimeout =
                    (toggle.getExperiment()?.getParam("broadorder_show_timeout", 0) ?: 0) * 1000L
                orderServingPageShowTimeout =
                    (toggle.getExperiment()?.getParam("orderserving_show_timeout", 0) ?: 0) * 1000L
            } else {
                orderCacheTimeout = 0
                broadOrderPageShowTimeout = 0
                orderServingPageShowTimeout = 0
            }

            // Logs only the resulting state of each flow; nothing here starts or stops timers.
            if (orderCacheTimeout > 0) {
                LogService.get()
                    .info(TAG + "播单缓存清理超时监控已开启，超过" + orderCacheTimeout + "毫秒未清理时上报")
            } else {
                LogService.get().info(TAG + "播单缓存清理超时监控已禁用")
            }
            if (broadOrderPageShowTimeout > 0) {
                LogService.get()
                    .info(TAG + "播单页拉起异常监控已开启，超过" + broadOrderPageShowTimeout + "毫秒未打开时上报")
            } else {
                LogService.get().info(TAG + "播单页拉起异常监控已禁用")
            }
            if (orderServingPageShowTimeout > 0) {
                LogService.get()
                    .info(TAG + "行程中页拉起异常监控已开启，超过" + orderServingPageShowTimeout + "毫秒未打开时上报")
            } else {
                LogService.get().info(TAG + "行程中页拉起异常监控已禁用")
            }
        }
    }
}
