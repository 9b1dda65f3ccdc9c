package com.didi.sdk.business.core.home.component.widgets.protocol

import android.content.Context
import com.didi.sdk.business.api.H5Router
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.home.model.HomePageInfo

/** The platform rules line of the home list: its text; a click opens the rules page. */
class HomePlatformRulesView(context: Context) : KfTextView(context) {

    fun bind(info: HomePageInfo.ServInfo) {
        text = info.text
        setOnClickListener { info.jumpUrl?.let { H5Router.getInstance().openUrl(context, it) } }
    }
}
