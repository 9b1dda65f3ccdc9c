package com.peltelin.driver.home.component.mainview.widgets.header

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.peltelin.driver.R
import com.peltelin.driver.home.HomeRepository
import com.peltelin.driver.home.model.HomePageInfo
import org.json.JSONObject

/** The home list's header: the driver's place with its refresh button, and the quick links as jingang cards. */
class HomeHeaderContainerView(context: Context) : LinearLayout(context) {

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hh_main_layout_home_header, this, true)
        findViewById<View>(R.id.home_loc_refresh).setOnClickListener {
            HomeRepository.requestHomeData(HomeRepository.FLAG_REQUEST_LOC_INFO)
        }
    }

    fun bindData(info: HomePageInfo.HeaderInfo) {
        findViewById<TextView>(R.id.home_loc_text).text = info.geoReverse?.address.orEmpty()
        findViewById<HomeJinGangView>(R.id.home_jingang).refresh(info.cardList?.map {
            HHHomePageJinGangCardModel(it.title.orEmpty(), it.title, JSONObject().put("url", it.url))
        })
    }

    fun bindPartial(payloads: MutableMap<String, Any?>) {
        (payloads["h"] as? HomePageInfo.HeaderInfo)?.let { bindData(it) }
    }
}
