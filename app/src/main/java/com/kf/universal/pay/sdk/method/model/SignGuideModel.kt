package com.kf.universal.pay.sdk.method.model

/** The sign guide of a channel the cashier offers (free-password pay). */
class SignGuideModel {
    var channelId: Int = 0
    var payType: Int = 0
    var isSigned: Boolean = false
    var isAllowance: Int = 0
    var bubbleText: String? = null
    var indicateTitle: String? = null
    var leadGuideBreezeSubTitleContent: String? = null
    var guideContent: String? = null
    var imgUrl: String? = null
    var bindingBtnTitle: String? = null
    var bindingIconUrl: String? = null
    var directBtnTitle: String? = null
}
