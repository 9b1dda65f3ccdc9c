package com.kf.universal.pay.onecar.manager.impl

import com.kf.universal.pay.onecar.manager.IManagerIntent

/** What the cashier's views ask the pay manager for. */
sealed class UniversalMainPayIntent : IManagerIntent {
    /** Select (or unselect) the deduction of type. */
    data class CouponSelect(val type: Int, val isSelected: Boolean) : UniversalMainPayIntent()

    /** Use the coupon couponId (empty: none). */
    data class CouponChannelId(val couponId: String) : UniversalMainPayIntent()

    data class AddCouponChannel(val channel: Int) : UniversalMainPayIntent()

    data class RemoveCouponChannel(val channel: Int) : UniversalMainPayIntent()

    /** Pay with the deduction params (the coupon channel and whether reward and save card are used). */
    data class UpdateDeductionParams(val params: String) : UniversalMainPayIntent()

    /** Select (or unselect) the deduction of the channel in the top area. */
    data class SelectDeduction(val channel: Int, val isSelected: Boolean) : UniversalMainPayIntent()
}
