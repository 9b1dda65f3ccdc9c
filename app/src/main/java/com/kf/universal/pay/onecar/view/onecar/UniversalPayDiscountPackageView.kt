package com.kf.universal.pay.onecar.view.onecar

import android.content.Context
import android.view.View
import android.widget.TextView
import com.kf.universal.pay.sdk.method.model.GoodsInfo

/** A card sold with the pay (discount package): its name; a click toggles its selection. */
class UniversalPayDiscountPackageView(context: Context) : TextView(context), ICardView {
    private var listener: ICardView.CardListener? = null

    override fun update(info: GoodsInfo?) {
        visibility = if (info == null) View.GONE else View.VISIBLE
        info ?: return
        text = info.goodsName
        setOnClickListener { listener?.onClick(info.goodsId, if (info.selected == 1) 0 else 1) }
    }

    override fun addListener(listener: ICardView.CardListener) {
        this.listener = listener
    }
}
