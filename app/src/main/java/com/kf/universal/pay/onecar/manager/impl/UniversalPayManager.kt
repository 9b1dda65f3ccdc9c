package com.kf.universal.pay.onecar.manager.impl

import android.content.Intent
import com.kf.universal.pay.onecar.manager.IHandleBillIntent
import com.kf.universal.pay.onecar.manager.IHandleResultIntent
import com.kf.universal.pay.onecar.manager.IHandleViewIntent
import com.kf.universal.pay.onecar.manager.IPublishSubject
import io.reactivex.subjects.PublishSubject

/**
 * The cashier's pay manager: reads the intents of the cashier's views and has the bill loaded (again) with the
 * deduction params they make: the coupon used, the coupon channels added and each deduction selected or not; so too
 * with what a deduction's page (PayHybridModule) answers.
 */
class UniversalPayManager(private val loadBill: (params: Map<String, String>, showLoading: Boolean) -> Unit) :
    IHandleBillIntent<UniversalBillIntent>, IHandleViewIntent<UniversalMainPayIntent>, IHandleResultIntent<Intent>,
    IPublishSubject<UniversalMainPayIntent> {

    private val params = linkedMapOf<String, String>()
    private val couponChannels = linkedSetOf<Int>()

    override fun setPublishSubject(subject: PublishSubject<UniversalMainPayIntent>) {
        subject.subscribe { handleViewIntent(it) }
    }

    override fun handleBillIntent(intent: UniversalBillIntent) {
        when (intent) {
            is UniversalBillIntent.Retry -> loadBill(deductionParams(), intent.showLoading)
        }
    }

    override fun handleViewIntent(intent: UniversalMainPayIntent) {
        when (intent) {
            is UniversalMainPayIntent.CouponChannelId -> params["coupon_id"] = intent.couponId
            is UniversalMainPayIntent.AddCouponChannel -> couponChannels.add(intent.channel)
            is UniversalMainPayIntent.RemoveCouponChannel -> couponChannels.remove(intent.channel)
            is UniversalMainPayIntent.CouponSelect -> select(intent.type, intent.isSelected)
            is UniversalMainPayIntent.SelectDeduction -> select(intent.channel, intent.isSelected)
            is UniversalMainPayIntent.UpdateDeductionParams -> {
                intent.params.split("&").forEach { params[it.substringBefore("=")] = it.substringAfter("=", "") }
                loadBill(deductionParams(), true)
            }
        }
    }

    /** The coupon chosen, the deductions changed, or only a refresh, from a deduction's page. */
    override fun handleResultIntent(intent: Intent) {
        intent.getStringExtra("para_coupons_select")?.let { params["coupon_id"] = it }
        intent.getStringExtra("param_change_dachejin")?.let { params["deduction_params"] = it }
        loadBill(deductionParams(), true)
    }

    private fun select(type: Int, isSelected: Boolean) {
        params["deduction_$type"] = if (isSelected) "1" else "0"
        loadBill(deductionParams(), true)
    }

    private fun deductionParams() = params + ("coupon_channel" to couponChannels.joinToString(","))
}
