package com.kf.universal.pay.sdk.method.model

/** The bill's fee lines and its total before discount. */
class PayBillDetail {
    var feeDetailList: MutableList<FeeDetail>? = null
    var totalFeeDesc: String? = null
    var totalFeeBeforeDiscount: String? = null
}

class FeeDetail {
    var title: String? = null
    var amount: String? = null
    var style: Int = FeeDetailStyle.NORMAL_STYLE
}

object FeeDetailStyle {
    const val NORMAL_STYLE = 0
    const val TITLE_STYLE = 1
}
