package com.kf.universal.pay.biz.model

/** What the cashier shows. */
class UniversalViewModel {

    /** A line of the fee area: a deduction (coupon, card, reward) with its fee and selection. */
    class TotalFeeItem {
        var type: Int = 0
        var title: String? = null
        var fee: String? = null
        var iconUrl: String? = null
        var tagUrl: String? = null
        var isSelectable: Boolean = false
        var status: Int = 0
        var brandCouponId: String? = null
        var deductionId: String = ""
        var deductionURL: String = ""

        /** The deduction's channel (110 card, 119 coupon, 177 reward) and state in the top area. */
        var deductionChannel: Int = 0
        var deductionStatus: Int = 0
        var couponChannelId: String? = null
        val selectable: Boolean get() = isSelectable
        var selectStatus: Int = 0

        fun isSelected(): Boolean = status == 1
    }
}
