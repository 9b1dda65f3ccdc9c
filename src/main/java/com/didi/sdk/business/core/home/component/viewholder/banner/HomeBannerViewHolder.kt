/*
 * Binds a type-11 home-list item to a carousel banner and handles taps on it. Full and partial
 * binds both go through refresh, which reports exposure for each reward item and then refills the
 * shared mBannerList and passes it to the banner view, but only when the list changed. Taps are
 * debounced, logged and routed by jump type.
 */
package com.didi.sdk.business.core.home.component.viewholder.banner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.AppletRouter
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.H5Router
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.model.HomePageInfo
import com.didi.sdk.business.core.home.model.HomeRewardInfo
import com.didi.sdk.business.core.home.util.HomeLogUtil
import com.didi.sdk.business.view.banner.HhBannerView
import com.didi.sdk.tools.utils.ClickUtils
import com.youth.banner.listener.OnBannerListener

/**
 * 首页banner view holder
 */
class HomeBannerViewHolder(itemView: View) : HHHomeListAdapter.AbsViewHolder(itemView), OnBannerListener<HhBannerView.BannerItemData> {

    /**
     * This holder owns the list and refills it in place; the same instance is the one handed to
     * the banner view.
     */
    private var mBannerList: MutableList<HhBannerView.BannerItemData> = ArrayList()
    private val mBannerView = itemView.findViewById<HhBannerView>(R.id.iv_reward_banner)

    companion object {
        private val LAYOUT_ID = R.layout.hh_home_layout_reward_banner_carousel_item

        fun build(layoutInflater: LayoutInflater, root: ViewGroup?): HomeBannerViewHolder =
                HomeBannerViewHolder(layoutInflater.inflate(LAYOUT_ID, root, false))
    }

    init {
        // Registered once per holder, so OnBannerClick receives taps for whatever data is bound
        // later.
        mBannerView.setOnBannerListener(this)
    }

    override fun bindPartial(payloads: MutableMap<String, Any?>) {
        // Partial updates carry new banner data under the key "dt"; a missing or null entry leaves
        // the banner as it is.
        val dt = payloads["dt"]
        if (null != dt) {
            refresh(dt as HomePageInfo.BannerInfo)
        }
    }

    override fun bind(itemData: HHHomeListAdapter.ItemData, position: Int) {
        // A wrong type throws in debug builds but is only logged otherwise, leaving the previously
        // bound banners shown.
        if (itemData.type != 11) {
            val errMsg = "The type(${itemData.type}) mismatch, expect type is 11"
            if (AppInfoService.getInstance().isDebugMode) {
                throw IllegalStateException(errMsg)
            } else {
                LogService.getInstance().logError(errMsg)
            }
        } else {
            refresh(itemData.data as HomePageInfo.BannerInfo)
        }
    }

    private fun refresh(bannerInfo: HomePageInfo.BannerInfo) {
        //刷新banner曝光
        bannerInfo.rewardList?.forEach {
            HomeLogUtil.reportExposure(it.logData, "",
                    LocationService.getInstance().getCityId(), DriverInfoService.getInstance().driverId)
        }
        // Exposure is reported before this check, so rebinding equal data still logs exposure but
        // skips resetting the carousel; a null rewardList empties the banner.
        if (mBannerList == bannerInfo.rewardList) {
            return
        }
        mBannerList.clear()
        bannerInfo.rewardList?.let {
            mBannerList.addAll(it)
        }
        mBannerView.setBannerList(mBannerList)
    }

    override fun OnBannerClick(itemData: HhBannerView.BannerItemData, position: Int) {
        if (ClickUtils.Debounce.isFastDoubleClick()) {
            return
        }

        // Any item that is not a RewardItem throws ClassCastException here.
        val rewardItem = itemData as HomeRewardInfo.Data.RewardItem
        HomeLogUtil.reportClick(rewardItem.logData, "")
        // Jump types other than "h5" and "applets" are logged but open nothing.
        when (rewardItem.jumpUrlType) {
            "h5" -> H5Router.getInstance().openH5(itemView.context, rewardItem.jumpUrl)
            "applets" -> AppletRouter.getInstance().openApplet(rewardItem.jumpUrl)
        }
    }
}
