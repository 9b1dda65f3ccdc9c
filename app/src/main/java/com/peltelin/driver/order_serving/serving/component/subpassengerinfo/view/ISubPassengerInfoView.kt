package com.peltelin.driver.order_serving.serving.component.subpassengerinfo.view

import com.didi.sdk.business.api.IMServiceProvider
import com.peltelin.driver.order_serving.serving.component.subpassengerinfo.ViewType
import com.peltelin.driver.order_serving.serving.component.subpassengerinfo.presenter.SubPassengerInfoPresenter

/** The bar of the next (serial) passenger on the serving page. */
interface ISubPassengerInfoView {
    fun setPresenter(presenter: SubPassengerInfoPresenter)
    fun setViewVisible(visibility: Int)
    fun setViewType(type: ViewType)
    fun setSubPsgTitleInfo(title: String)
    fun setIMSessionId(sessionId: String)
    fun setIMControlInfo(info: IMServiceProvider.ContactBtnControlInfo?)
    fun showError()
}
