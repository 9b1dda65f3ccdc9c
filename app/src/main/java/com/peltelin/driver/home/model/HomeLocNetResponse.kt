package com.peltelin.driver.home.model

import com.peltelin.driver.home.component.mainview.HomeListAdapter

/** The driver's place (reverse geocoding) for the header, polled every interval ms. */
class HomeLocNetResponse : HomeResponse<HomeLocNetResponse.GeoReverseResponse>() {
    class GeoReverseResponse : HomeListAdapter.ItemData {
        var address: String? = null
        var interval: Int = 180000

        override fun getType() = 2
    }
}
