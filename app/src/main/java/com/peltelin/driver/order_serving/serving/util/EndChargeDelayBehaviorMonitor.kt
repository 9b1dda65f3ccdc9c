/*
 * Watches a driver's distance to an order's destination while charging has not ended, and
 * broadcasts ACTION_END_CHARGE_BEHAVIOR_TIMEOUT when one of two detectors fires. newInstance
 * checks the order flag, the toggle and its experiment thresholds, the driver's current distance
 * and a per-order dedupe set before building a monitor; the caller must then call start(). start
 * registers this receiver for order, logout and screen events and polls location every 3000 ms,
 * feeding one distance to each detector. A matching stop event cancels the poll and unregisters
 * the receiver.
 */
package com.peltelin.driver.order_serving.serving.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import com.didi.sdk.business.api.LocationServiceProvider as LocationProvider
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.api.ToggleServiceProvider as ToggleProvider
import com.didi.sdk.business.api.ToggleService
import com.didi.sdk.foundation.tools.BroadcastUtils
import com.didi.sdk.tools.utils.DistanceUtils
import com.didi.sdk.tools.utils.Schedulers
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ScheduledFuture

/**
 * 监听未结束计费时司机的异常行为，包括两个场景检测：
 * 1. 长时间停留在目的地周围
 * 2. 远离目的地
 *
 * 检测到异常行为时，会发送广播 [ACTION_END_CHARGE_BEHAVIOR_TIMEOUT]。
 */
class EndChargeDelayBehaviorMonitor(
    private val orderIdToMonitor: String,
    private val destLng: Double,
    private val destLat: Double,
    private val distanceDetectThreshold: Int,
    private val detectDurationInMillis: Int
) : BroadcastReceiver() {

    // 定时器，用来触发检测
    private var futureTask: ScheduledFuture<*>? = null

    /**
     * 标志，监听是否已开始
     */
    private var started = false

    /**
     * Built on first access through EndChargeDelayBehaviorMonitor_detectorsClosure2; start() adds
     * both detectors and the scheduled task iterates them.
     */
    private val detectors by lazy(EndChargeDelayBehaviorMonitor_detectorsClosure2)

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            "action_end_charge_success",
            "action_order_canceled_by_driver",
            "action_order_cancel_by_passenger" -> {
                // Stops only when the event names this monitor's order; events for other orders
                // are ignored.
                if (orderIdToMonitor == intent.getStringExtra("params_oid")) {
                    stop()
                }
            }
            "didi.intent.action.loginOut_success", "action_order_serving_activity_finished" -> {
                stop()
            }
            "action_order_status_changed" -> {
                // Stops on any status change for this order except status 4; a missing status
                // extra reads as 12 and so also stops.
                if (orderIdToMonitor == intent.getStringExtra("parameter_order_change_oid") && 4 !=
                    intent.getIntExtra("parameter_order_change_status", 12)
                ) {
                    stop()
                }
            }
            else -> {
            }
        }
    }

    /**
     * 开启异常行为监听
     */
    fun start() {
        // Guards against registering the receiver and adding the detectors twice.
        if (started) {
            return
        }
        BroadcastUtils.registerReceiver(
            this, "action_end_charge_success", "action_order_status_changed",
            "action_order_canceled_by_driver", "action_order_cancel_by_passenger",
            "action_order_serving_activity_finished",
            "didi.intent.action.loginOut_success"
        )
        started = true
        // Both detectors share distanceDetectThreshold, so on the tick the driver first moves
        // beyond it the stay-around detector ends silently while the stay-away detector
        // broadcasts.
        detectors.apply {
            // 添加长时间停留在目的地周围模型
            add(StayAroundDestDetector(detectDurationInMillis, distanceDetectThreshold))
            // 添加远离目的地模型
            add(StayAwayFromDestDetector(distanceDetectThreshold))
        }

        // The first run happens after one interval (3000 ms), then every 3000 ms; the handle is
        // kept so stop() can cancel it.
        futureTask = Schedulers.scheduleAtFixedRate2({
            val driverLocation: LocationProvider.Location? = LocationService.getInstance().getLastLocation()
            // Ticks without a last known location are skipped, so the stay-around deadline is only
            // checked once a location is available.
            if (null != driverLocation) {
                LogService.getInstance().info(
                    TAG,
                    "目的地经纬度——lat：$destLat  lng：$destLng 司机经纬度——lat：${driverLocation.latitude}  lng：${driverLocation.longitude}"
                )
                // Straight-line distance truncated by toLong (199.8 becomes 199) before it is
                // compared with the integer thresholds.
                val distance = DistanceUtils.getDistance(
                    destLat,
                    destLng,
                    driverLocation.latitude,
                    driverLocation.longitude
                ).toLong()
                detectors.forEach { it.detect(distance) }
            }
        }, DETECT_INTERVAL_IN_MILLIS, DETECT_INTERVAL_IN_MILLIS)
    }

    /**
     *  停止监听
     */
    private fun stop() {
        // Makes stop idempotent, so repeated stop events cancel and unregister only once.
        if (started) {
            started = false
            // cancel(true) also interrupts a tick that is currently running.
            futureTask?.cancel(true)
            BroadcastUtils.unregisterReceiver(this)
        }
    }

    /**
     * 异常行为的探测器
     */
    internal abstract class Detector {
        /**
         * 检测是否已结束标志
         */
        private var finishFlag = false

        fun detect(distance: Long) {
            // finishFlag latches the first true result, after which performDetect is never called
            // again for this detector.
            if (!finishFlag && performDetect(distance)) {
                finishFlag = true
            }
        }

        /**
         * 检测结束时返回 true
         */
        protected abstract fun performDetect(distance: Long): Boolean

        /**
         * 发送异常行为发生广播
         */
        protected fun notifyBehaviorDetected(behaviorEnum: Int) {
            // Sends ACTION_END_CHARGE_BEHAVIOR_TIMEOUT with an extra built by
            // EndChargeDelayBehaviorMonitorHundredtwentyydejbexd2Closure from behaviorEnum, which
            // is 1 or 2 from the callers here.
            BroadcastUtils.sendBroadcast(
                ACTION_END_CHARGE_BEHAVIOR_TIMEOUT,
                EndChargeDelayBehaviorMonitorHundredtwentyydejbexd2Closure(behaviorEnum)
            )
        }
    }

    /**
     * 远离目的地
     */
    private class StayAwayFromDestDetector(private val distanceThreshold: Int) : Detector() {
        override fun performDetect(distance: Long): Boolean {
            // At or inside the threshold nothing happens (200 m with a 200 m threshold); 201 m
            // broadcasts behaviour 2 and ends this detector.
            if (distance <= distanceThreshold) {
                return false
            }
            notifyBehaviorDetected(BEHAVIOR_STAY_AWAY_FROM_DEST_WITHOUT_END_CHARGE)
            return true
        }
    }

    /**
     * 长时间停留在目的地周围
     */
    private class StayAroundDestDetector(
        private val detectDurationInMillis: Int,
        private val distanceThreshold: Int
    ) : Detector() {
        /**
         * 检测结束时间
         */
        private val detectEndTimePoint = SystemClock.elapsedRealtime() + detectDurationInMillis

        /**
         * The deadline is fixed when the detector is created in start(), so with stay_x 180 it
         * lies 180000 ms later on elapsedRealtime, which keeps counting through device sleep.
         */
        override fun performDetect(distance: Long): Boolean {
            // Leaving the area ends this detector without any broadcast; the stay-away detector
            // reports that case.
            if (distance > distanceThreshold) {
                return true
            }
            // Still within the threshold past the deadline, for example a tick at 180003 ms,
            // broadcasts behaviour 1 once.
            if (SystemClock.elapsedRealtime() > detectEndTimePoint) {
                notifyBehaviorDetected(BEHAVIOR_STAY_AROUND_DEST_WITHOUT_END_CHARGE)
                return true
            }
            return false
        }
    }

    companion object {
        private const val TAG = "EndChargeDelayBehaviorMonitor"

        /**
         * 默认检测间隔，单位 ms
         */
        private const val DETECT_INTERVAL_IN_MILLIS = 3 * 1000L

        /**
         * 默认停留时间阈值，单位 s
         */
        private const val DEFAULT_STAY_X = 180

        /**
         * 默认停留距离阈值，单位 m
         */
        private const val DEFAULT_DISTANCE_THRESHOLD = 200

        /**
         * 默认远离距离阈值，单位 m
         */
        private const val DEFAULT_DISTANCE_LIMIT = 200

        /**
         * 检测出异常行为 - 长时间停留在目的地周围
         */
        const val BEHAVIOR_STAY_AROUND_DEST_WITHOUT_END_CHARGE = 1

        /**
         * 检测出异常行为 - 远离目的地
         */
        const val BEHAVIOR_STAY_AWAY_FROM_DEST_WITHOUT_END_CHARGE = 2

        /**
         * 未检测出异常行为
         */
        const val BEHAVIOR_NONE = 3

        /**
         * 检测到异常行为时发送广播的Action
         */
        const val ACTION_END_CHARGE_BEHAVIOR_TIMEOUT =
            "action_end_charge_behavior_timeout"

        /**
         * 检测到异常行为时 Intent Extra 中 value 的 key
         */
        const val EXTRA_KEY_BEHAVIOR = "behavior"

        /**
         * 重复请求拦截，已监控过的订单不再重复创建监听
         */
        private val monitorOrderCache =
            Collections.newSetFromMap(ConcurrentHashMap<String, Boolean>())

        /**
         * Returns null when any gate fails; a non-null monitor has not been started yet.
         */
        @JvmStatic
        fun newInstance(order: NOrderInfo, distance: Int): EndChargeDelayBehaviorMonitor? {
            if (!order.isEndChargeMonitorEnabled()) {
                return null
            }

            // The toggle must allow the feature; its experiment, if present, supplies three
            // parameters, each falling back to a default when the experiment or parameter is
            // absent.
            val policy: ToggleProvider.Toggle = ToggleService.getInstance().getToggle("hh_driver_going_endcharge_policy")
            if (!policy.allow()) {
                return null
            }

            val distanceThreshold =
                policy.getExperiment()?.getParam("distance_a", DEFAULT_DISTANCE_THRESHOLD)
                    ?: DEFAULT_DISTANCE_THRESHOLD

            // distance is the caller's value compared with distance_a: with the default 200, a
            // value of 200 passes and 201 returns null.
            if (distance > distanceThreshold) {
                return null
            }

            // distance_b serves both as the entry check below and as the detectors' threshold,
            // defaulting to 200.
            val distanceDetectThreshold =
                policy.getExperiment()?.getParam("distance_b", DEFAULT_DISTANCE_THRESHOLD) ?: DEFAULT_DISTANCE_THRESHOLD

            var detectDurationInMillis =
                policy.getExperiment()?.getParam("stay_x", DEFAULT_STAY_X) ?: DEFAULT_STAY_X

            // stay_x is in seconds; the default 180 becomes 180000 ms.
            detectDurationInMillis *= 1000

            val driverLocation: LocationProvider.Location? =
                LocationService.getInstance().getLastLocation()
            // Without a last known location this check is skipped and the monitor is still
            // created.
            if (null != driverLocation) {
                val distanceToDest = DistanceUtils.getDistance(
                    order.mToLat,
                    order.mToLng,
                    driverLocation.latitude,
                    driverLocation.longitude
                ).toLong()
                // The driver must already be strictly inside distance_b: with the default, 199
                // passes and 200 returns null.
                if (distanceToDest >= distanceDetectThreshold) {
                    return null
                }
            }
            LogService.getInstance().info(TAG, "开启监控")
            // The set is private and shared by all instances, and nothing in this class removes an
            // id, so each order id gets at most one monitor in this process.
            if (monitorOrderCache.contains(order.mOrderId)) {
                // 已经有相同的订单监听了，去掉重复请求
                return null
            }
            monitorOrderCache.add(order.mOrderId)
            // Arguments follow the constructor's lng-then-lat parameter order.
            return EndChargeDelayBehaviorMonitor(
                order.mOrderId,
                order.mToLng,
                order.mToLat,
                distanceDetectThreshold,
                detectDurationInMillis
            )
        }
    }
}
