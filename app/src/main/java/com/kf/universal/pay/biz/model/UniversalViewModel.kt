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

        fun isSelected(): Boolean = status == 1
    }
}
