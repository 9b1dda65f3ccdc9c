/*
 * Shows a carousel of banner items in the home list and handles taps on them. Full binds and "dt"
 * partial binds both pass a BannerInfo to refresh, which sets the top margin, logs an impression
 * per item and reloads the carousel only when the item list changed. Taps, wired in init, log a
 * click and open the item's link.
 */
package com.peltelin.driver.home.component.mainview.viewholder.banner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.AppletRouter
import com.didi.sdk.business.api.H5Router
import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.api.OmegaTracker
import com.didi.sdk.business.view.banner.HhBannerView
import com.didi.sdk.foundation.tools.ResUtils
import com.didi.sdk.tools.utils.DoubleClickUtil
import com.peltelin.driver.R
import com.peltelin.driver.home.component.mainview.HomeListAdapter
import com.peltelin.driver.home.model.HomePageInfo
import com.peltelin.driver.home.model.HomeRewardInfo
import com.youth.banner.listener.OnBannerListener

class BannerViewHolder(itemView: View) : HomeListAdapter.AbsViewHolder(itemView),
    OnBannerListener<HhBannerView.BannerItemData> {

    private val bannerView = itemView.findViewById<HhBannerView>(R.id.iv_reward_banner)
    /**
     * Holds the carousel's items so that refresh can compare the incoming list with what is
     * already shown.
     */
    private var bannerList = mutableListOf<HhBannerView.BannerItemData>()

    init {
        bannerView.setOnBannerListener(this)
    }

    override fun bindPartial(payloads: MutableMap<String, Any?>) {
        val newData = payloads["dt"]
        if (newData != null) {
            // A missing or null "dt" entry leaves the view unchanged.
            refresh(newData as HomePageInfo.BannerInfo)
        }
    }

    override fun bind(itemData: HomeListAdapter.ItemData, position: Int) {
        // Only type 11 is a banner; other types throw in debug builds and are only logged
        // otherwise.
        if (itemData.type == 11) {
            refresh(itemData.data as HomePageInfo.BannerInfo)
        } else {
            val msg = "The type(${itemData.type}) mismatch, expect type is 11"
            if (AppInfoService.getInstance().isDebug()) {
                throw IllegalStateException(msg)
            } else {
                LogService.getInstance().log(msg)
            }
        }
    }

    private fun refresh(newBannerInfo: HomePageInfo.BannerInfo) {
        val layoutParams = itemView.layoutParams as RecyclerView.LayoutParams
        layoutParams.topMargin = if (newBannerInfo.isTopBanner) {
            ResUtils.getDimenPx(R.dimen.__10_dp)
        } else {
            ResUtils.getDimenPx(R.dimen.__44_5_dp)
        }
        // Impressions are logged on every refresh, even when the carousel is not reloaded.
        newBannerInfo.items?.forEach { itemData ->
            OmegaTracker.getInstance().trackEvent("hh_mkt_resource_sw", itemData.logData)
        }
        // Compares the lists by content, so an equal new list keeps the carousel as it is; null
        // items never match, so they clear it.
        if (bannerList != newBannerInfo.items) {
            bannerList.clear()
            newBannerInfo.items?.let {
                bannerList.addAll(it)
            }
            bannerView.setData(bannerList)
        }
    }

    override fun OnBannerClick(itemData: HhBannerView.BannerItemData, position: Int) {
        if (DoubleClickUtil.isFastDoubleClick()) {
            return
        }

        // Every carousel item is assumed to be a HomeRewardInfo.Data.Item; a jumpUrlType other
        // than "h5" or "applets" only logs the click.
        val item = itemData as HomeRewardInfo.Data.Item
        OmegaTracker.getInstance().trackEvent("hh_mkt_resource_ck", item.logData)
        when (item.jumpUrlType) {
            "h5" -> {
                H5Router.getInstance().openUrl(itemView.context, item.jumpUrl)
            }
            "applets" -> {
                AppletRouter.getInstance().openApplet(item.jumpUrl)
            }
        }
    }

    companion object {
        private val LAYOUT_ID = R.layout.hh_main_layout_home_reward_banner_carousel_item

        fun build(layoutInflater: LayoutInflater, root: ViewGroup?): BannerViewHolder {
            // Passing root with attachToRoot false gives the view layout params, which refresh
            // casts to RecyclerView.LayoutParams.
            val view = layoutInflater.inflate(LAYOUT_ID, root, false)
            return BannerViewHolder(view)
        }

    }
}
