package com.didi.sdk.business.core.broadorder.view

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.didi.sdk.business.core.broadorder.BroadOrderCallback
import com.didi.sdk.business.core.broadorder.BroadOrderManager
import com.didi.sdk.business.core.broadorder.BroadOrderRefuser
import com.didi.sdk.business.core.broadorder.StriveOrderCallback
import com.didi.sdk.business.core.broadorder.api.BroadOrderRequests
import com.didi.sdk.business.core.broadorder.model.BroadOrderCheatModel
import com.didi.sdk.business.core.broadorder.model.BroadOrderRefuseResponse
import com.didi.sdk.business.core.broadorder.model.BroadOrderResultCancelled
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult
import com.didi.sdk.business.core.broadorder.model.StriveOrderInfo
import com.didi.sdk.business.core.broadorder.model.StriveOrderResultCode
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.Schedulers

/**
 * The order in hand as a page shows it: its countdown, the grab (dStriveOrder, then its strive status every 3 s
 * until decided) and the refusal (BroadOrderRefuser); each result goes to the callback and to its LiveData, and
 * so does the cancel push of the order in hand.
 */
class BroadOrderViewModel : ViewModel() {
    interface CountDownListener {
        fun grabWaitTick(count: Long, desc: String?)
        fun grabWaitFinish()
    }

    val striveSucceedLiveData = MutableLiveData<BroadOrderStriveResult?>()
    val orderStrivedLiveData = MutableLiveData<BroadOrderStriveResult?>()
    val orderCanceledApiLiveData = MutableLiveData<BroadOrderStriveResult?>()
    val strivedFailedLiveData = MutableLiveData<BroadOrderStriveResult?>()
    val refuseSucceedLiveData = MutableLiveData<BroadOrderRefuseResponse?>()
    val refuseFailedLiveData = MutableLiveData<BroadOrderRefuseResponse?>()
    val orderCanceledPushLiveData: LiveData<BroadOrderResultCancelled?> = BroadOrderManager.getInstance().orderCanceledLiveData

    private var callback: StriveOrderCallback = BroadOrderCallback()
    private var destroyed = false
    private var countDown: CountDownTimer? = null
    private val refuser = BroadOrderRefuser()
    private val queryTask = Runnable { queryStriveStatus() }

    fun setCallback(callback: StriveOrderCallback) {
        this.callback = callback
    }

    fun setDestroyed(destroyed: Boolean) {
        this.destroyed = destroyed
    }

    /** Counts down the order's wait (else the default), each second to the listener, then tells it the end. */
    fun startCountDown(waitSeconds: Int, desc: String?, defaultSeconds: Int, listener: CountDownListener) {
        cancelCountDown()
        val seconds = if (waitSeconds > 0) waitSeconds else defaultSeconds
        countDown = object : CountDownTimer(seconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                listener.grabWaitTick((millisUntilFinished + 999) / 1000, desc)
            }

            override fun onFinish() {
                if (!destroyed) listener.grabWaitFinish()
            }
        }.start()
    }

    fun cancelCountDown() {
        countDown?.cancel()
        countDown = null
    }

    fun grabOrder(cheatModel: BroadOrderCheatModel? = null) {
        val order = BroadOrderManager.getInstance().orderCache.order ?: return
        BroadOrderRequests.striveOrder(order, StriveOrderInfo(), striveListener)
    }

    fun refuseOrder() {
        val order = BroadOrderManager.getInstance().orderCache.order ?: return
        refuser.start(order, true, refuseListener)
    }

    /** The order in hand ended: its results go too, so that the next order's page sees none of them. */
    fun clearCurrentOrder() {
        Schedulers.removeTaskFromMainThread(queryTask)
        refuser.stop()
        BroadOrderManager.getInstance().clearCurrentOrder()
        listOf(striveSucceedLiveData, orderStrivedLiveData, orderCanceledApiLiveData, strivedFailedLiveData).forEach { it.value = null }
        refuseSucceedLiveData.value = null
        refuseFailedLiveData.value = null
    }

    private fun queryStriveStatus() {
        val order = BroadOrderManager.getInstance().orderCache.order ?: return
        BroadOrderRequests.queryStriveStatus(order, striveListener)
    }

    private fun onStriveResult(result: BroadOrderStriveResult) {
        if (result.orderID.isNullOrEmpty()) result.orderID = BroadOrderManager.getInstance().orderCache.order?.mOid
        when (result.striveOrderResultCode) {
            StriveOrderResultCode.SUCCESS -> {
                callback.onStriveSucceed(result)
                striveSucceedLiveData.value = result
            }
            StriveOrderResultCode.STRIVED_ORDER -> {
                callback.onOrderStrived(result)
                orderStrivedLiveData.value = result
            }
            StriveOrderResultCode.ORDER_CANCEL -> {
                callback.onOrderCanceled(result)
                orderCanceledApiLiveData.value = result
            }
            StriveOrderResultCode.WAIT -> Schedulers.executeOnMainThreadDelay(queryTask, 3000L)
            else -> {
                callback.onGetOtherStriveResult(result)
                strivedFailedLiveData.value = result
            }
        }
    }

    private val striveListener = object : NetRequestCallback<String> {
        override fun onReceiveResponse(requestTag: String?, response: String?) {
            if (!destroyed) onStriveResult(BroadOrderStriveResult.parse(response))
        }

        override fun onReceiveError(requestTag: String?, response: BaseNetResponse?) {
            if (!destroyed) Schedulers.executeOnMainThreadDelay(queryTask, 3000L)
        }
    }

    private val refuseListener = object : BroadOrderRefuser.RefuseOrderCallback(object : StriveOrderCallback {
        override fun onRefuseSucceed(rs: BroadOrderRefuseResponse) {
            callback.onRefuseSucceed(rs)
            refuseSucceedLiveData.value = rs
        }

        override fun onRefuseFailed(rs: BroadOrderRefuseResponse) {
            callback.onRefuseFailed(rs)
            refuseFailedLiveData.value = rs
        }

        override fun onStriveSucceed(result: BroadOrderStriveResult) = onStriveResult(result)
        override fun onOrderStrived(result: BroadOrderStriveResult) = onStriveResult(result)
        override fun onOrderCanceled(result: BroadOrderStriveResult) = onStriveResult(result)
        override fun onGetOtherStriveResult(result: BroadOrderStriveResult) = onStriveResult(result)
    }) {}

    override fun onCleared() {
        cancelCountDown()
        Schedulers.removeTaskFromMainThread(queryTask)
    }
}
