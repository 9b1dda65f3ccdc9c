/*
 * Contract for a card that shows optional goods info and reports clicks to listeners.
 */
package com.kf.universal.pay.onecar.view.onecar

import com.kf.universal.pay.sdk.method.model.GoodsInfo

/**
 * 通用接口
 */
interface ICardView {
    fun update(info: GoodsInfo?)

    fun addListener(listener: CardListener)

    interface CardListener {
        // The goods id may be null, and the selection state is passed as an integer.
        fun onClick(goodsId: String?, selected: Int)
    }
}
