/*
 * Singleton function object whose invoke yields an empty mutable list of
 * EndChargeDelayBehaviorMonitor detectors.
 */
package com.peltelin.driver.order_serving.serving.util

/**
 * 创建一个空的检测器列表
 */
internal object EndChargeDelayBehaviorMonitor_detectorsClosure2 : () -> MutableList<EndChargeDelayBehaviorMonitor.Detector> {

    override fun invoke(): MutableList<EndChargeDelayBehaviorMonitor.Detector> {
        // A new list is built on each call, so callers never share one.
        return ArrayList()
    }
}
