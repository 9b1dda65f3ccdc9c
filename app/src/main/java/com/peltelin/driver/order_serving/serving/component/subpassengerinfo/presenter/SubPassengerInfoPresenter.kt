/*
 * Drives the secondary passenger panel for a serial order. The panel starts hidden. Local
 * broadcasts either show it with a title and start a trip-info fetch for the received order id, or
 * hide it when the order is cancelled. Call setView before onCreatePage, which hides the view,
 * passes it this presenter and then registers the receiver; onDestroyPage unregisters that same
 * receiver. mVisibleStatus records whether the panel was shown, and a successful fetch feeds the
 * order's IM settings into the contact button.
 */
package com.peltelin.driver.order_serving.serving.component.subpassengerinfo.presenter

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.didi.sdk.business.api.IMService
import com.didi.sdk.business.api.IMServiceProvider
import com.didi.sdk.foundation.tools.BroadcastUtils
import com.didi.sdk.tools.utils.ActivityUtils
import com.didi.sdk.tools.utils.StringUtils
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.repository.TripInfoRepository
import com.peltelin.driver.order_serving.serving.component.subpassengerinfo.ViewType
import com.peltelin.driver.order_serving.serving.component.subpassengerinfo.view.ISubPassengerInfoView
import com.peltelin.driver.order_serving.serving.util.NavigationContext
import com.peltelin.driver.order_serving.serving.util.PageNavigator
import com.peltelin.driver.order_serving.traveldetail.TravelDetailActivity
import com.peltelin.driver.order_serving.traveldetail.model.NTripInfoResponse
import com.peltelin.driver.util.DriverUtils

/**
 * The constructor context is kept only by the fetch listener, which checks it with ActivityUtils
 * before touching the view.
 */
class SubPassengerInfoPresenter(context: Context) {

    /*
     * 数据
     */
    private var isSerialOrder: Boolean = false

    /**
     * Taken from the show broadcast's extra, so it may be null or empty; in that case no fetch
     * runs and the detail page gets a null id.
     */
    private var mSerialOid: String? = null


    /*
     * 状态
     */
    private var mVisibleStatus = STATUS_GONE

    private var mView: ISubPassengerInfoView? = null

    fun setView(view: ISubPassengerInfoView) {
        mView = view
    }

    fun onCreatePage() {
        // Resetting to STATUS_GONE before the receiver is registered means the panel stays hidden
        // until a show broadcast arrives.
        updateGlobalDataAndView()
        mView?.setPresenter(this)
        registerBroadcast()
    }

    fun onDestroyPage() {
        BroadcastUtils.unregisterReceiver(mReceiver)
    }


    /**
     * 根据导航状态改变乘客信息布局样式
     *
     */
    fun changeViewByNavStatus(isNav: Boolean) {
        // Only a panel already shown is restyled: with mVisibleStatus at STATUS_VISIBLE, isNav
        // true gives NAV_VIEW and false gives NOMAl_VIEW; at STATUS_GONE the call does nothing.
        if (mVisibleStatus == STATUS_VISIBLE) mView?.let {
            it.setViewType(if (isNav) ViewType.NAV_VIEW else ViewType.NOMAl_VIEW)
        }
    }

    fun forwardToSubTravelDetailPage(mContext: Context?) {
        DriverUtils.resetTravelDetailState()
        val bundle = Bundle()
        bundle.putString("params_oid", mSerialOid)
        // The cast is unchecked: null passes through as null, but a non-null context that is not a
        // NavigationContext throws ClassCastException.
        PageNavigator.navigate(
            TravelDetailActivity::class.java,
            bundle,
            mContext as NavigationContext?
        )
    }


    private fun updateGlobalDataAndView() {
        mVisibleStatus = STATUS_GONE
        dismissSubPsgView()
    }

    private fun updateGlobalView(content: String) {
        mView?.setSubPsgTitleInfo(content)
    }

    private fun registerBroadcast() {
        BroadcastUtils.registerReceiver(
            mReceiver,
                "action_serial_received_view_show",
                "action_serial_order_canceled"
        )
    }

    private fun dismissSubPsgView() {
        mView?.let {
            it.setViewVisible(View.GONE)
        }
    }

    private fun refreshIMButton(
        imParams: IMServiceProvider.IMOrderInfo,
        imControlInfoParam: IMServiceProvider.ContactBtnControlInfo?
    ) {
        var imControlInfo = imControlInfoParam
        val im = IMService.getInstance()
        // When IM is not logged in, the order's own control info is replaced by style 3 and no
        // session id is set; otherwise the order's info is passed on unchanged, even if null.
        if (!im.isLogin()) {
            // IM 未登录时使用样式 3 的联系按钮
            imControlInfo = IMServiceProvider.ContactBtnControlInfo(3)
        } else {
            mView?.setIMSessionId(IMService.getInstance().getSessionId(imParams))
        }

        mView?.setIMControlInfo(imControlInfo)
    }


    /**
     * Each call builds a new repository, and the callback carries both the listener and the oid.
     */
    private fun getTripOrderInfo(oid: String, listener: OnGetOrderInfoListener) {
        val repository =
            TripInfoRepository()
        repository.getTripInfo(
            oid,
            TripOrderInfoFetchCallback(
                listener,
                oid
            )
        )
    }

    internal interface OnGetOrderInfoListener {
        fun onSuccess(order: NTripInfoResponse.OrderInfo)

        fun onFail()
    }

    private val mOnGetSerialOrderInfoListener: OnGetOrderInfoListener =
        object : OnGetOrderInfoListener {
            override fun onSuccess(order: NTripInfoResponse.OrderInfo) {
                // Results that arrive after the page's activity is unavailable are dropped, so the
                // view is not updated.
                if (ActivityUtils.isActivityUnavailable(context as? Activity)) return

                refreshIMButton(order, order.imControlInfo)
            }

            override fun onFail() {
                if (ActivityUtils.isActivityUnavailable(context as? Activity)) return

                mView?.showError()
            }
        }


    /*
     * Receiver
     * ================================================================ */
    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // This context is the receiver's own, shadowing the constructor one, and is used only to
        // load the title string.
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "action_serial_received_view_show" -> {
                    // The show action records the serial state, makes the panel visible, sets its
                    // title and then fetches order info when an id is present.
                    DriverUtils.resetSerialState()
                    isSerialOrder = true
                    mSerialOid =
                        intent.getStringExtra("param_serial_strive_oid")
                    mVisibleStatus = STATUS_VISIBLE
                    mView?.setViewVisible(View.VISIBLE)
                    mView?.setSubPsgTitleInfo(
                        context.getString(R.string.hh_main_serial_finish_btn)
                    )
                    if (!StringUtils.isEmpty(mSerialOid)) getTripOrderInfo(
                        mSerialOid!!,
                        mOnGetSerialOrderInfoListener
                    )
                }

                "action_serial_order_canceled" -> mView?.setViewVisible(View.GONE)
            }
        }
    }


    /*
     * CONSTANTS
     * ================================================================ */
    companion object {
        /**
         * Values for mVisibleStatus; only STATUS_VISIBLE allows changeViewByNavStatus to restyle
         * the panel.
         */
        const val STATUS_GONE = 0
        const val STATUS_VISIBLE = 1
    }
}
