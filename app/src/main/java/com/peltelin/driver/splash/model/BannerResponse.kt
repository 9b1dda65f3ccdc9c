package com.peltelin.driver.splash.model

import com.didi.sdk.foundation.net.BaseNetResponse

/** The popup banners the server has for the driver: posters ("posterImage") and web pages ("h5"), with their ad pings. */
class BannerResponse : BaseNetResponse() {
    var data: ArrayList<Data>? = null

    class Data {
        var id: String? = null
        var type: String? = null
        var pic_url: String? = null
        var displayH5Url: String? = null
        var to_page_link: String? = null
        var logData: Map<String, Any>? = null
        var h5DisplayRatio: Float = 0f
        var zxActMainPart: String? = null
        var impTracks: List<String>? = null
        var clickTracks: List<String>? = null
        var closeTracks: List<String>? = null
    }
}
