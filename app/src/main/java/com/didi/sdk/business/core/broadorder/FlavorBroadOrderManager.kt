/*
 * Static helpers for the BroadOrder flow that branch on whether an order is a serial order. Before
 * display, a serial order is broadcast to its view only when the order in progress has type 4;
 * otherwise the order flow is stopped. Non-serial orders open the order page instead. After a
 * successful grab, a serial order with a type-4 order in progress is linked to the current oid and
 * its card is queried, while any other non-serial order goes straight into serving.
 */
package com.didi.sdk.business.core.broadorder

import android.content.Context
import android.os.Bundle
import com.didi.sdk.business.api.BroadOrderPageService
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.OrderEventService
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.business.api.serving.model.BaseOrder
import com.didi.sdk.business.core.broadorder.api.BroadOrderRequests
import com.didi.sdk.business.core.broadorder.api.hundredtwentyzbpvfm.SerialOrderKeys
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.core.broadorder.model.BroadOrderPullResponse
import com.didi.sdk.business.core.broadorder.model.TopSpeedInfo
import com.didi.sdk.business.core.broadorder.store.GrabbedOrderStore
import com.didi.sdk.business.core.broadorder.track.BroadOrderTechOmegaUtil
import com.didi.sdk.foundation.tools.FlowConfig
import com.didi.sdk.foundation.tools.sendLocalBroadcast

class FlavorBroadOrderManager {
    companion object {
        private const val TAG = "FlavorBroadOrderManager"

        @JvmStatic
        fun isHhOrderSelectorOrder(broadOrder: BroadOrder): Boolean {
            return broadOrder.isFromHhOrderSelector
        }

        /**
         *  当收到通知去显示推单界面之前调用，用于对推单做预处理。
         */
        @JvmStatic
        fun processBroadOrderToBeShown(broadOrder: BroadOrder) {
            // The flag is set before branching, so it is raised for serial and non-serial orders
            // alike.
            FlowConfig.getInstance().setFlag(16)
            // 串单：只有进行中的订单类型为4时才展示串单视图，否则结束当前流程
            if (broadOrder.isSerialOrder()) {
                val orderInProgress: BaseOrder? = OrderServingService.getInstance().orderCache.getOrderInProgress()
                // True when nothing is in progress or its type is not 4. For example, an
                // in-progress order of type 3 stops the flow.
                var isNeedStopTrackSpeedOrder = if (orderInProgress == null || orderInProgress.getOrderType() != 4) true else false
                if (isNeedStopTrackSpeedOrder) {
                    BroadOrderManager.getInstance().getOrderFlow().stop()
                } else {
                    val bundle = Bundle()
                    // The receiver of action_serial_view_show gets the whole BroadOrder under this
                    // key as a Serializable.
                    bundle.putSerializable("param_serial_broad_order", broadOrder)
                    sendLocalBroadcast("action_serial_view_show") { intent -> intent.putExtras(bundle) }
                }
            }else {
                // Non-serial orders open the page without checking any order in progress.
                BroadOrderPageService.getInstance().open(ContextProviderService.getInstance().getContext() as Context);
            }
        }

        @JvmStatic
        fun resolvePullOrderResponse(response: BroadOrderPullResponse): BroadOrderPullResponse {
            // Falls back to the order's value only when the response has none (zero or below). For
            // example, a response with 0 and an order with 2 ends with 2.
            if (response.mEndOffScene <= 0 && response.mBroadOrder != null) {
                response.mEndOffScene = response.mBroadOrder.mEndOffScene
            }

            // The response is changed in place and the same instance is returned, so callers
            // holding it see these fills.
            if (response.mInterceptPageInfo == null && response.mBroadOrder != null) {
                response.mInterceptPageInfo = response.mBroadOrder.mInterceptPageInfo
            }

            return response
        }

        /**
         * 抢单成功后调用。串单时缓存新订单并查询行程卡片，否则播放抢单成功提示并进入服务流程。
         */
        @JvmStatic
        fun successToServing(broadOrder: BroadOrder) {
            if (broadOrder.isSerialOrder()) {
                val orderInProgress: BaseOrder? = OrderServingService.getInstance().orderCache.getOrderInProgress()
                // This is the exact inverse of the check used before display. A serial order
                // without a type-4 order in progress does nothing here except the final broadcast.
                var isNeedShowSpeedOrder = if (orderInProgress == null || orderInProgress.getOrderType() != 4) false else true
                if (isNeedShowSpeedOrder) {
                    //如果已经存在一个快单进行中，那么此时需要将新的快单缓存进去，真正开始查询的回调监听到订单信息之后再处理后续流程
                    updateSpeedSerialOrder(broadOrder.orderId())
                    requestOrderCard(broadOrder)
                }
            } else {
                //抢单成功提示
                BroadOrderManager.getInstance().playVoice(broadOrder, R.raw.hh_broadorder_accept_succeed)
                GrabbedOrderStore.save(broadOrder.mOid)
                val tripInfo = Bundle()
                tripInfo.putParcelable("topSpeed", TopSpeedInfo(broadOrder.mOid, broadOrder.mPushToken, 4))
                // Tracking starts before startServing, so the timeout covers the launch of the
                // serving page.
                BroadOrderTechOmegaUtil.startTrackOrderServingPageShowTimeout(broadOrder.mOid)
                OrderServingService.getInstance().getServingLauncher().startServing(broadOrder.mOid, false, tripInfo, null)
                OrderEventService.getInstance().onOrderAccepted(broadOrder.mOid)
            }
            // Sent on every path, including a serial order that was neither cached nor queried.
            sendLocalBroadcast(SerialOrderKeys.ACTION_STRIVE_SUCCESS) {}
        }


        @JvmStatic
        private fun updateSpeedSerialOrder(serialOid: String) {
            // The current oid may be null and is passed through unchanged as the link for the new
            // serial oid.
            val oldOid: String? = OrderServingService.getInstance().orderCache.getCurrentOid()
            OrderServingService.getInstance().orderCache.saveSerialOid(oldOid, serialOid)
        }

        @JvmStatic
        private fun requestOrderCard(broadOrder: BroadOrder) {
            val oid = broadOrder.orderId()
            val passengerId = broadOrder.passengerId()
            val tripType = broadOrder.tripType()
            // The callback receives the oid and trip type so it can continue the flow once the
            // card arrives.
            BroadOrderRequests.queryOrderCard(oid, 4, broadOrder.mPushToken, OrderCardCallback(oid, tripType))
        }

    }
}
