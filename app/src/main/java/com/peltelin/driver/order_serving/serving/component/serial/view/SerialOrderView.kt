package com.peltelin.driver.order_serving.serving.component.serial.view

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.didi.sdk.business.core.broadorder.BroadOrderCallback
import com.didi.sdk.business.core.broadorder.BroadOrderManager
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.core.broadorder.model.BroadOrderCheatModel
import com.didi.sdk.business.core.broadorder.model.BroadOrderRefuseResponse
import com.didi.sdk.business.core.broadorder.model.BroadOrderResultCancelled
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult
import com.didi.sdk.business.core.broadorder.view.BroadOrderViewModel
import com.didi.sdk.business.core.broadorder.view.util.BroadOrderResultDispatcher as BroadOrderDialogHelper
import com.didi.sdk.business.core.broadorder.view.view.BroadOrderButton
import com.didi.sdk.foundation.tools.ResourceUtils
import com.didi.sdk.tools.utils.DoubleClickUtil as ClickUtils
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.serving.component.serial.presenter.SerialOrderPresenter
import com.didi.sdk.business.api.serving.OrderServingService
import com.peltelin.driver.order_serving.serving.util.LoadingUtil
import com.peltelin.driver.order_serving.serving.util.OrderNavigator
import com.peltelin.driver.util.OrderTracker
import com.peltelin.driver.util.OrderUtils

class SerialOrderView(val context: Context?, val container: ViewGroup?) : ISerialOrderView,BroadOrderViewModel.CountDownListener {
    private lateinit var mBroadOrderViewModel: BroadOrderViewModel
    private lateinit var mPresenter: SerialOrderPresenter
    companion object {
        private const val DEFAULT_TIMEOUT_DURATION_SPEEDORDER = 8// 极速单默认时长
        private const val DEFAULT_TIMEOUT_DURATION_ZHIPAI = 15// 派单默认自动倒计时时长
    }
    private lateinit var mSerialCardView: SerialOrderCardView
    private lateinit var mCancelBtn: BroadOrderButton
    private lateinit var mConfirmBtn: BroadOrderButton

    override fun onCreate() {
        if (context !is FragmentActivity) {
            throw IllegalArgumentException("The type of context must be FragmentActivity.")
        }
        mBroadOrderViewModel = ViewModelProvider(context).get(BroadOrderViewModel::class.java)
        mBroadOrderViewModel.setCallback(BroadOrderCallback())
    }

    override fun onDestroy() {
        removeAllZhipaiPushObservers()
        mBroadOrderViewModel.setDestroyed(true)
        mBroadOrderViewModel.cancelCountDown()
    }

    /**
     * embedded view 生命周期
     */

    override fun getView(): View {
        val binding = LayoutInflater.from(context).inflate(R.layout.hh_main_serial_layout, container, false)
        mSerialCardView = binding.findViewById(R.id.serial_card)
        mCancelBtn = binding.findViewById(R.id.btn_cancel)
        mConfirmBtn = binding.findViewById(R.id.btn_confirm)
        return binding
    }

    override fun setPresenter(presenter: SerialOrderPresenter) {
        this.mPresenter = presenter
    }

    /**
     * 极速单
     */
    override fun showSpeedOrderView(broadOrder: BroadOrder){
        addAllZhipaiPushObservers()
        mSerialCardView.bindOrder(broadOrder)
        mCancelBtn.text = ResourceUtils.getString(R.string.hh_main_serial_refuse_text)
        mConfirmBtn.setState(2)
        // 拒绝
        mCancelBtn.setOnClickListener {
            if(ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            if (BroadOrderManager.getInstance().orderCache.hasOrder()) {
                refuseSuccess()
                return@setOnClickListener
            }
            LoadingUtil.showLoading(context as? Activity)
            mBroadOrderViewModel.refuseOrder()
        }
        // 抢单
        mConfirmBtn.setOnClickListener {
            if(ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            performGrabOrder()
        }
        // 开始倒计时
        mBroadOrderViewModel.startCountDown(broadOrder.mTWait, broadOrder.mTWaitDesc, DEFAULT_TIMEOUT_DURATION_SPEEDORDER, this)
    }

    /**
     * 派单
     */
    override fun showZhiPaiView(broadOrder: BroadOrder) {
        removeAllZhipaiPushObservers()
        mSerialCardView.bindOrder(broadOrder)
        mConfirmBtn.setState(2)
        mConfirmBtn.background?.alpha = 25
        mConfirmBtn.setOnClickListener {
            if(ClickUtils.isFastDoubleClick()) {// 防二次点击
                return@setOnClickListener
            }
            mPresenter.acceptOrder(broadOrder.mConfirmPlayTxt, broadOrder.orderID)
        }
        mCancelBtn.text = context?.getString(R.string.hh_main_cancel_order)
        mCancelBtn.setOnClickListener {
            if(ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            OrderTracker.trackClick(broadOrder.orderType)
            if (!OrderUtils.isOrderHandled(broadOrder.orderID)) {
                OrderNavigator.navigate(context, broadOrder.orderID)
            }
        }
        mBroadOrderViewModel.startCountDown(broadOrder.mTWait, broadOrder.mTWaitDesc, DEFAULT_TIMEOUT_DURATION_ZHIPAI, this)
    }


    /**
     * 倒计时结束
     */
    override fun grabWaitFinish() {
        if (mPresenter.isSpeedOrder()) {
            // 抢单
            performGrabOrder()
            return
        }
        mPresenter.acceptOrder(mPresenter.broadOrder()?.mConfirmPlayTxt, mPresenter.broadOrder()?.orderID)
    }

    /**
     * 倒计时中
     */
    override fun grabWaitTick(count: Long, desc: String?) {
        mConfirmBtn.text = mPresenter.getGrabBtnCountDownMsg(count.toInt())
    }

    override fun onViewHided(){
        removeAllZhipaiPushObservers()
        mBroadOrderViewModel.cancelCountDown()
    }

    override fun showPkFailDialog() {
        BroadOrderDialogHelper.showPkResultDialog(context as? FragmentActivity)
    }

    private fun performGrabOrder(cheatModel: BroadOrderCheatModel? = null) {
        if (BroadOrderManager.getInstance().orderCache.hasOrder()) {
            // 防抢
            BroadOrderManager.getInstance().orderCache.clear()
            mPresenter.notifyHideView()
            showPkFailDialog()
            return
        }
        LoadingUtil.showLoading(context as? Activity)
        mBroadOrderViewModel.grabOrder(cheatModel)
    }

    private fun refuseSuccess(response: BroadOrderRefuseResponse? = null) {
        mPresenter.notifyHideView()
        mBroadOrderViewModel.clearCurrentOrder()
        BroadOrderDialogHelper.showRefuseDialog(context as? FragmentActivity, response)
    }

    private fun striveFailed(result: BroadOrderStriveResult) {
        mPresenter.notifyHideView()
        mBroadOrderViewModel.clearCurrentOrder()
        BroadOrderDialogHelper.showPkResultDialog(context as? FragmentActivity, result)
    }

    private fun striveSuccess(tts: String, orderId: String) {
        OrderServingService.getInstance().orderCache.let { it.saveSerialOid(it.currentOid, orderId) }
        mPresenter.acceptOrder(tts, orderId)
        mBroadOrderViewModel.clearCurrentOrder()
    }

    private fun removeAllZhipaiPushObservers() {
        mBroadOrderViewModel.striveSucceedLiveData.removeObserver(striveSucceedObserver)
        mBroadOrderViewModel.orderCanceledApiLiveData.removeObserver(orderCanceledApiObserver)
        mBroadOrderViewModel.orderStrivedLiveData.removeObserver(orderStrivedObserver)
        mBroadOrderViewModel.strivedFailedLiveData.removeObserver(strivedFailedObserver)
        mBroadOrderViewModel.orderCanceledPushLiveData.removeObserver(orderCanceledPushObserver)
        mBroadOrderViewModel.refuseFailedLiveData.removeObserver(refuseFailedObserver)
        mBroadOrderViewModel.refuseSucceedLiveData.removeObserver(refuseSucceedObserver)
    }

    private fun addAllZhipaiPushObservers() {
        val activity = context as? LifecycleOwner ?: return
        removeAllZhipaiPushObservers()
        mBroadOrderViewModel.striveSucceedLiveData.observe(activity, striveSucceedObserver)
        mBroadOrderViewModel.orderCanceledApiLiveData.observe(activity, orderCanceledApiObserver)
        mBroadOrderViewModel.orderStrivedLiveData.observe(activity, orderStrivedObserver)
        mBroadOrderViewModel.strivedFailedLiveData.observe(activity, strivedFailedObserver)
        mBroadOrderViewModel.orderCanceledPushLiveData.observe(activity, orderCanceledPushObserver)
        mBroadOrderViewModel.refuseFailedLiveData.observe(activity, refuseFailedObserver)
        mBroadOrderViewModel.refuseSucceedLiveData.observe(activity, refuseSucceedObserver)
    }

    private val striveSucceedObserver = Observer<BroadOrderStriveResult?> { t ->
        LoadingUtil.dismissLoading()
        if (t != null) {
            val tts = t.tts ?: context?.getString(R.string.hh_main_serial_strive_suc_tts) ?: ""
            striveSuccess(tts, t.orderID)
        }
    }
    private val orderCanceledApiObserver = Observer<BroadOrderStriveResult?> { t ->
        LoadingUtil.dismissLoading()
        if (t != null) {
            striveFailed(t)
        }
    }

    private val orderStrivedObserver = Observer<BroadOrderStriveResult?> { t ->
        LoadingUtil.dismissLoading()
        if (t != null) {
            striveFailed(t)
        }
    }
    private val strivedFailedObserver = Observer<BroadOrderStriveResult?> { t ->
        LoadingUtil.dismissLoading()
        if (t != null) {
            striveFailed(t)
        }
    }

    private val orderCanceledPushObserver = Observer<BroadOrderResultCancelled?> { t ->
        LoadingUtil.dismissLoading()
        // the cancellation kept from an earlier order is not this card's
        if (t != null && t.oid == mPresenter.broadOrder()?.orderID) {
            striveFailed(BroadOrderResultCancelled.convertStriveResult(t))
        }
    }

    private val refuseFailedObserver = Observer<BroadOrderRefuseResponse?> { t ->
        LoadingUtil.dismissLoading()
        RefuseResponseObserver.handleRefuseResponse(t)
    }

    private val refuseSucceedObserver = Observer<BroadOrderRefuseResponse?> { t ->
        LoadingUtil.dismissLoading()
        if (t != null) {
            refuseSuccess(t)
        }
    }

}
