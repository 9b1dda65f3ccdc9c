package com.peltelin.driver.order_serving.serving.component.serial.view

import android.view.View
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.peltelin.driver.order_serving.serving.component.serial.presenter.SerialOrderPresenter

/** The serial order card as the presenter drives it; SerialOrderView draws it, SerialComponentView places it. */
interface ISerialOrderView {
    fun onCreate()
    fun onDestroy()
    fun getView(): View
    fun setPresenter(presenter: SerialOrderPresenter)
    fun showSpeedOrderView(broadOrder: BroadOrder)
    fun showZhiPaiView(broadOrder: BroadOrder)
    fun onViewHided()
    fun showPkFailDialog()

    fun initView() = onCreate()
    fun clearView() = onDestroy()
    fun hideView() = onViewHided()
    /** Another order is in hand: the serial one is lost to it. */
    fun showQueued() = showPkFailDialog()
    fun showNormalOrder(broadOrder: BroadOrder) = showZhiPaiView(broadOrder)
    fun showSpeedOrder(broadOrder: BroadOrder) = showSpeedOrderView(broadOrder)
}
