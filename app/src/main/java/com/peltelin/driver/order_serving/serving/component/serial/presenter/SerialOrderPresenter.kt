/*
 * Drives the serial order card. A broadcast receiver, registered in onCreatePage and removed in
 * onDestroyPage, turns show and cancel broadcasts into view calls. show either clears the order
 * cache and shows the queued state, or it stores the order, picks the normal or speed layout,
 * makes the component visible and plays the order's voice text. The speed flag set by show later
 * picks the countdown button text. Both confirm paths hide the card and broadcast the chosen order
 * id.
 */
package com.peltelin.driver.order_serving.serving.component.serial.presenter

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.didi.sdk.business.api.TtsPlayer
import com.didi.sdk.business.core.broadorder.BroadOrderManager
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.view.base.IPresenter
import com.didi.sdk.foundation.tools.BroadcastUtils
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.serving.component.serial.SerialOrderComponent
import com.peltelin.driver.order_serving.serving.component.serial.view.ISerialOrderView
import com.peltelin.driver.util.OrderUtils
import com.peltelin.driver.util.SerialOrderTracker

class SerialOrderPresenter(private val context: Context, private val visibleController: SerialOrderComponent.VisibleController): IPresenter<ISerialOrderView>(context) {

    /**
     * Set only when show displays an order; the queued path keeps the previous value, which
     * receiveOrder then uses for tracking.
     */
    private var mBroadOrder: BroadOrder? = null

    // 是否为极速单
    private var mIsSpeedOrder = false

    // 当前展示的订单
    fun broadOrder(): BroadOrder? {
        return mBroadOrder
    }

    // 是否是极速单
    fun isSpeedOrder(): Boolean {
        return mIsSpeedOrder
    }

    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            when(intent?.action) {
                "action_serial_view_show" -> {
                    // Missing extras, or extras that are not a BroadOrder, are ignored.
                    intent.getSerializableExtra("param_serial_broad_order")?.let {
                        if (it is BroadOrder) {
                            show(it)
                        }
                    }
                }
                "action_serial_order_canceled" -> {
                    notifyHideView()
                }
            }
        }
    }

    private fun show(broadOrder: BroadOrder) {
        SerialOrderTracker.trackReceive(broadOrder.orderType)

        val orderCache = BroadOrderManager.getInstance().orderCache
        val hasOrder = orderCache.hasOrder()
        // 是否为极速单
        mIsSpeedOrder = broadOrder.orderType == 4

        // 非极速单且缓存中已有订单时，清空缓存后返回
        if (!mIsSpeedOrder && hasOrder) {
            BroadOrderManager.getInstance().orderCache.clear()
            view.showQueued()
            // Returning here skips visibleController.show and the voice text.
            return
        } else {
            mBroadOrder = broadOrder
            if (!mIsSpeedOrder) {
                view.showNormalOrder(broadOrder)
            } else {
                view.showSpeedOrder(broadOrder)
            }
        }

        visibleController.show()
        //语音播报
        if (!OrderUtils.isEmpty(broadOrder.mPlayTxt)) {
            TtsPlayer.getInstance().play(broadOrder.mPlayTxt, 4)
        }
    }

    override fun onCreatePage(arguments: Bundle?) {
        super.onCreatePage(arguments)
        view.initView()
        BroadcastUtils.registerReceiver(
            mReceiver,
            "action_serial_view_show",
            "action_serial_order_canceled"
        )
    }

    override fun onDestroyPage() {
        view.clearView()
        visibleController.hide()
        // The view is cleared and the component hidden before unregistering; after this call no
        // more show or cancel broadcasts are received.
        BroadcastUtils.unregisterReceiver(mReceiver)
        super.onDestroyPage()
    }

    /**
     *  倒计时
     */
    fun getGrabBtnCountDownMsg(count: Int): String {
        val countDownMsg: String
        val countDownContent: String
        // Below one minute only seconds are shown; otherwise count is split, so 125 gives min 2
        // and s 5 for the second template.
        if (count < 60) {
            countDownContent = context.getString(
                R.string.hh_main_txt_serial_broad_order_count_down_template,
                count
            )
        } else {
            val min = count / 60
            val s = count % 60
            countDownContent = context.getString(
                R.string.hh_main_txt_serial_broad_order_count_down_template2,
                min,
                s
            )
        }
        // Uses the flag from the latest show call, so the wording matches the last order type
        // shown, even when that order was queued.
        countDownMsg = if (isSpeedOrder()) {
            context.getString(R.string.hh_main_serial_i_known_template, countDownContent)
        } else {
            context.getString(R.string.hh_main_serial_confirm_text_template, countDownContent)
        }
        return countDownMsg
    }

    fun notifyHideView() {
        view.hideView()
        visibleController.hide()
    }

    /**
     * Unlike receiveOrder, this records no confirm tracking; otherwise it speaks the text, hides
     * the card and broadcasts oid, which may be null.
     */
    fun acceptOrder(confirmPlayTxt: String?, oid: String?) {
        //语音播报
        if (!OrderUtils.isEmpty(confirmPlayTxt)) {
            TtsPlayer.getInstance().play(confirmPlayTxt, 4)
        }
        notifyHideView()
        BroadcastUtils.sendBroadcast("action_serial_received_view_show", { intent ->
            intent.putExtra("param_serial_strive_oid", oid)
        })
    }

    fun receiveOrder(confirmPlayTxt: String?, oid: String?) {
        // Tracks with the type of the last order stored by show; nothing is tracked if no order
        // has been stored yet.
        mBroadOrder?.let {
            SerialOrderTracker.trackConfirm(it.orderType)
        }
        if (!OrderUtils.isEmpty(confirmPlayTxt)) {
            TtsPlayer.getInstance().play(confirmPlayTxt, 4)
        }
        notifyHideView()
        BroadcastUtils.sendBroadcast("action_serial_received_view_show", { intent ->
            intent.putExtra("param_serial_strive_oid", oid)
        })
    }
}
