package com.kf.universal.pay.sdk.method.model

/** A card the cashier sells with the pay (save card, member card, discount package). */
class GoodsInfo {
    var goodsId: String = ""
    var selected: Int = 0
    var title: String = ""
    var priceTitle: String? = null
    var goodsDesc: String? = null
    var goodsName: String? = null
    var price: String? = null
    var originPrice: String? = null
    var goodsUrl: String? = null
}
