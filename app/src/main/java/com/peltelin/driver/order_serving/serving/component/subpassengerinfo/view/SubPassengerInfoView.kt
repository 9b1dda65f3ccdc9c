package com.peltelin.driver.order_serving.serving.component.subpassengerinfo.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.didi.sdk.business.api.IMServiceProvider
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.serving.component.subpassengerinfo.ViewType
import com.peltelin.driver.order_serving.serving.component.subpassengerinfo.presenter.SubPassengerInfoPresenter

/** The next passenger's bar: its title opens the trip's detail, its IM button names the session with the passenger. */
class SubPassengerInfoView(context: Context) : FrameLayout(context), ISubPassengerInfoView {
    private val title: TextView
    private val imButton: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.hh_main_layout_sub_passenger_info, this, true)
        title = findViewById(R.id.sub_psg_title)
        imButton = findViewById(R.id.sub_psg_im)
    }

    override fun setPresenter(presenter: SubPassengerInfoPresenter) {
        title.setOnClickListener { presenter.forwardToSubTravelDetailPage(context) }
    }

    override fun setViewVisible(visibility: Int) {
        this.visibility = visibility
    }

    override fun setViewType(type: ViewType) {
        imButton.visibility = if (type == ViewType.NAV_VIEW) View.GONE else View.VISIBLE
    }

    override fun setSubPsgTitleInfo(title: String) {
        this.title.text = title
    }

    override fun setIMSessionId(sessionId: String) {
        imButton.tag = sessionId
    }

    // style 3: the passenger cannot be written to (IM not signed in)
    override fun setIMControlInfo(info: IMServiceProvider.ContactBtnControlInfo?) {
        imButton.isEnabled = info != null && info.style != 3
    }

    override fun showError() {
        title.setText(R.string.hh_main_sub_psg_error)
    }
}
