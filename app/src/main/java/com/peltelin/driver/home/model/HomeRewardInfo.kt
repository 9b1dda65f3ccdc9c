package com.peltelin.driver.home.model

import com.didi.sdk.business.view.banner.HhBannerView
import com.google.gson.annotations.SerializedName
import com.peltelin.driver.home.component.mainview.HomeListAdapter

/** The reward area of the home list: its head, reward and H5 cards, banners and the new drivers' activity. */
class HomeRewardInfo : HomeResponse<HomeRewardInfo.Data>() {
    class Data {
        var head: Head? = null
        @SerializedName("card_groups") var cardGroups: List<WebCard>? = null
        var banners: List<Item>? = null
        @SerializedName("new_driver_activity") var newDriverActivity: H5CardGroup? = null
        @SerializedName("reward_cards") var rewardCards: List<WebCard>? = null
        @SerializedName("h5_card_area") var h5CardArea: List<H5CardGroup>? = null

        /** The head of a card group: its title and the link to all of them. */
        class Head : HomeListAdapter.ItemData {
            var title: String? = null
            @SerializedName("jump_text") var jumpText: String? = null
            @SerializedName("jump_url") var jumpUrl: String? = null

            override fun getType() = 7

            companion object {
                fun get(head: Head?): Head = head ?: Head()
            }
        }

        /** A card drawn by a web page; ratio is its height to its width (0: the page's own). */
        class WebCard : HomeListAdapter.ItemData {
            var url: String? = null
            var ratio: Float = 0f
            var hidden: Int = 0
            @Transient var exposeTime: Long = 0

            fun isHidden() = hidden == 1

            override fun getType() = 10
        }

        class H5CardGroup {
            var header: Head? = null
            var cards: List<WebCard>? = null

            /** A group without a head gets an empty one. */
            fun normalize() {
                header = Head.get(header)
            }
        }

        /** A banner: where it leads ("h5" page or "applets") and its tracking data. */
        class Item : HhBannerView.BannerItemData {
            @SerializedName("image_url") override var imageUrl: String? = null
            @SerializedName("jump_url") var jumpUrl: String? = null
            @SerializedName("jump_url_type") var jumpUrlType: String? = null
            @SerializedName("log_data") var logData: Map<String, Any>? = null
            var hidden: Int = 0

            fun isHidden() = hidden == 1
        }
    }
}
