/*
 * Reacts to the app coming to the foreground by deciding, one second later, how to resume order
 * broadcasting. A valid in-progress order in the serving service with no broadcast running is
 * recorded as a strive success. Otherwise an enabled manager recovers from its own order cache,
 * unless the top activity is excluded.
 */
package com.didi.sdk.business.core.broadorder

import android.app.Activity
import com.didi.sdk.business.api.ActivityGuard
import com.didi.sdk.business.api.AppStateServiceProvider
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.business.core.broadorder.tracker.OrderCacheTracker
import com.didi.sdk.tools.utils.Schedulers

class BroadOrderRecovery : AppStateServiceProvider.ForegroundStateChangeListener {

    override fun onForegroundStateChanged(state: Int) {
        // Only state 1 counts as active; any other value is just logged and schedules nothing.
        if (state == 1) {
            LogService.getInstance().info(
                TAG,
                "onAppStatChanged to ACTIVE"
            )
            // App切换到前台后，需要恢复服务下单的
            Schedulers.executeOnMainThreadDelay({
                val servingService = OrderServingService.getInstance()
                val orderCacheInServingService = servingService.getOrderCache()
                val orderStored = orderCacheInServingService.getOrderInProgress()
                // A null or invalid stored order, or a broadcast already running, falls through to
                // the recovery branch.
                if (orderStored?.isValid() == true && !BroadOrderHelper.getInstance().isBroadingOrder()) {
                    OrderCacheTracker.trackOrderCacheTask(
                        orderStored.orderId
                    )
                    BroadOrderManager.getInstance().getStriveRecorder().recordStriveSuccess()
                } else {
                    val manager = BroadOrderManager.getInstance()
                    if (manager.isEnabled()) {
                        val top = ContextProviderService.getInstance().context as? Activity
                        // Returning from the lambda label ends only this delayed task and skips
                        // recovery.
                        if (ActivityGuard.getInstance().isExcluded(top)) return@executeOnMainThreadDelay
                        val orderCacheInCore = manager.getOrderCache()
                        manager.recover(orderCacheInCore.getOrder())
                    }
                }
            }, 1000)
        } else {
            LogService.getInstance().info(
                TAG,
                "onAppStatChanged to INACTIVE"
            )
        }
    }

    companion object {

        private const val TAG = "BroadOrderRecovery"
    }
}
