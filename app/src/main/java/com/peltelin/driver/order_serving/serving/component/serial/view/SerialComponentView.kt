package com.peltelin.driver.order_serving.serving.component.serial.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.view.base.IComponentView

/** Puts the serial order card (SerialOrderView) into the page's root view, shown while an order is on it. */
class SerialComponentView @JvmOverloads constructor(context: Context, private val rootView: ViewGroup,
                          private val card: SerialOrderView = SerialOrderView(context, rootView)) :
    IComponentView, ISerialOrderView by card {

    private var cardView: View? = null

    override fun initView() {
        card.onCreate()
        cardView = card.getView().also { it.visibility = View.GONE; rootView.addView(it) }
    }

    override fun clearView() {
        card.onDestroy()
        cardView?.let { rootView.removeView(it) }
        cardView = null
    }

    override fun hideView() {
        cardView?.visibility = View.GONE
        card.onViewHided()
    }

    override fun showNormalOrder(broadOrder: BroadOrder) {
        cardView?.visibility = View.VISIBLE
        card.showZhiPaiView(broadOrder)
    }

    override fun showSpeedOrder(broadOrder: BroadOrder) {
        cardView?.visibility = View.VISIBLE
        card.showSpeedOrderView(broadOrder)
    }
}
