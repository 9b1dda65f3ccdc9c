package com.peltelin.driver.home.model

import com.didi.sdk.business.core.home.msg.HHHomeMsg
import com.google.gson.annotations.SerializedName
import com.peltelin.driver.home.component.mainview.HomeListAdapter

/** What one home request gathered (its flags say which parts were asked for), and the list items made of it. */
class HomePageInfo(var flags: Int = 0) {
    var dataInfo: List<NIndexMenuResponse.Data.DataInfo>? = null
    var indexMenuData: NIndexMenuResponse.Data? = null
    var driverInfo: NIndexMenuResponse.Data.DriverInfo? = null
    var quickLinks: List<NIndexMenuResponse.Data.QuickLink>? = null
    var hotMapInfo: HomePopInfo.HotMapInfo? = null
    var rewardInfo: RewardInfo? = null
    var bannerInfo: BannerInfo? = null
    var newDriverActivity: HomeRewardInfo.Data.H5CardGroup? = null
    var rewardCards: List<HomeRewardInfo.Data.WebCard>? = null
    var h5CardArea: HomeRewardInfo.Data.H5CardGroup? = null
    var h5CardGroups: List<HomeRewardInfo.Data.H5CardGroup>? = null
    var locationData: HomeLocNetResponse.GeoReverseResponse? = null
    var blockMessages: List<HHHomeMsg>? = null
    var finished = false
    var loadFailed = false
        private set

    fun markLoadFailed() {
        loadFailed = true
    }

    class RewardInfo(val head: HomeRewardInfo.Data.Head?, val cardGroups: List<HomeRewardInfo.Data.WebCard>?)

    /** The list's header: the driver's figures and links, the hot map and the place. */
    class HeaderInfo : HomeListAdapter.ItemData {
        var headerData: List<NIndexMenuResponse.Data.DataInfo>? = null
        var cardList: List<NIndexMenuResponse.Data.QuickLink>? = null
        var hotMapInfo: HomePopInfo.HotMapInfo? = null
        var geoReverse: HomeLocNetResponse.GeoReverseResponse? = null
        var hasItems = false
        val items get() = headerData

        override fun getType() = 0

        companion object {
            /** A new header with the old one's values: the list binds a changed header again (a diff of one object finds no change). */
            fun get(info: HeaderInfo?): HeaderInfo = HeaderInfo().apply {
                info?.let {
                    headerData = it.headerData
                    cardList = it.cardList
                    hotMapInfo = it.hotMapInfo
                    geoReverse = it.geoReverse
                    hasItems = it.hasItems
                }
            }
        }
    }

    /** The banners; when there are none the list shows its empty tips. */
    class BannerInfo : HomeListAdapter.ItemData {
        var items: List<HomeRewardInfo.Data.Item>? = null
        var isTopBanner = false
        private var netErrorActive = false
        val isEmpty get() = items.isNullOrEmpty()

        fun setNetErrorActive(active: Boolean) {
            netErrorActive = active
        }

        override fun getType() = 11
    }

    /** The platform rules at the list's foot: the text shown and the page a click opens. */
    class ServInfo : HomeListAdapter.ItemData {
        var text: String? = null
        @SerializedName("jump_url") var jumpUrl: String? = null

        override fun getType() = 12
    }

    /** Stands in the list when there is nothing to show. */
    class PlaceholderInfo : HomeListAdapter.ItemData {
        override fun getType() = 1
    }
}
