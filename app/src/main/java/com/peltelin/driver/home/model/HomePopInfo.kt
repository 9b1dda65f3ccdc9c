package com.peltelin.driver.home.model

import com.google.gson.annotations.SerializedName

/** The pop info: the hot map of the header (shown when its status is 1), polled every interval ms. */
class HomePopInfo : HomeResponse<HomePopInfo.HotMapInfo>() {
    val hotMapInfo: HotMapInfo? get() = data

    class HotMapInfo {
        var status: Int = 0
        var interval: Int = 180000
        @SerializedName("map_url") var mapUrl: String? = null
    }
}
