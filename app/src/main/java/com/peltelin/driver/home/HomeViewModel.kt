/*
 * Backs the driver home screen: it asks HomeRepository for home data by flag bits, keeps each part
 * of the answers in its own field and turns them into the ordered rows the home list shows.
 * Requests start from refreshAll, refreshAnyOtherIfAllow, the broadcast receiver, the two polling
 * runnables or the location listener, and answers come back through onRequestFinish, which works
 * on the main thread. Each answer updates only the parts its flags name, reschedules polling where
 * needed, then publishes either the network error flag or a rebuilt list. A full answer (flags
 * exactly 2) sends a follow-up request for the remaining parts, and onCleared undoes every
 * registration made here.
 */
package com.peltelin.driver.home

import com.didi.sdk.business.core.home.msg.HHHomeMsg
import com.didi.sdk.business.core.home.msg.HHHomeMsgManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.didi.sdk.business.api.AppStateService
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.LocationServiceProvider
import com.didi.sdk.business.api.PermissionService
import com.didi.sdk.business.api.TtsPlayer
import com.didi.sdk.business.api.push.PushServiceProvider
import com.didi.sdk.business.core.broadorder.api.hundredtwentyzbpvfm.SerialOrderKeys
import com.didi.sdk.business.core.modesettings.api.ModeSettings
import com.didi.sdk.business.api.ActivityService
import com.didi.sdk.foundation.permission.model.LocationPermission
import com.didi.sdk.foundation.tools.BroadcastHelper
import com.didi.sdk.foundation.tools.ResourceUtils
import com.didi.sdk.tools.utils.Schedulers
import com.didichuxing.apollo.sdk.Apollo
import com.peltelin.driver.R
import com.peltelin.driver.home.component.mainview.HomeListAdapter
import com.peltelin.driver.home.main.MainActivity
import com.peltelin.driver.home.model.HomeLocNetResponse
import com.peltelin.driver.home.model.HomePageInfo
import com.peltelin.driver.home.model.HomeRewardInfo
import com.peltelin.driver.home.model.NIndexMenuResponse
import com.peltelin.driver.util.OrderUtils

class HomeViewModel : ViewModel(), LocationServiceProvider.LocationListener,
    HomeRepository.Callback {

    /**
     * Holds the menu data from full (2) or "other" (4) answers; the rebuilt list also reads its
     * servInfo, so it must be set before generateHomeListData runs.
     */
    private val pageTitleInfo = MutableLiveData<NIndexMenuResponse.Data?>()
    val pageData: LiveData<NIndexMenuResponse.Data?> = pageTitleInfo
    val titleMsgBubble: LiveData<NIndexMenuResponse.Data.TitleMsgBtnBubble> =
        Transformations.map(pageTitleInfo) { it?.titleMsgBtnBubble }

    private val listData = MutableLiveData<List<HomeListAdapter.ItemData?>?>()
    val list: LiveData<List<HomeListAdapter.ItemData?>?> = listData

    /**
     * Starts false; set to true only when a 2 or 4 answer reports loadFailed, and in that case the
     * list is not rebuilt.
     */
    private val netErrorFlagLive = MutableLiveData(false)
    val netErrorFlag: LiveData<Boolean> = netErrorFlagLive

    private var isLocListenerRegistered = false
    /**
     * Carries "quick links present" from a 2 or 4 answer to the next 8 answer, which hands it to
     * the banner and then clears it.
     */
    private var netErrorActive = false

    private var headerInfo: HomePageInfo.HeaderInfo? = null
    private var emptyViewInfo: HomePageInfo.BannerInfo? = null
    private var blockMessages: List<HHHomeMsg>? = null
    private var rewardInfo: HomePageInfo.RewardInfo? = null
    private var webCards: List<HomeRewardInfo.Data.WebCard>? = null
    private var h5CardGroups: List<HomeRewardInfo.Data.H5CardGroup>? = null
    private var h5CardArea: HomeRewardInfo.Data.H5CardGroup? = null

    private var locInfo: HomeLocNetResponse.GeoReverseResponse? = null

    private val placeholderInfo: HomePageInfo.PlaceholderInfo = HomePageInfo.PlaceholderInfo()

    var hasLoc: Boolean = false
    /**
     * Request flag to send once a location fix arrives; 0 means nothing is pending.
     */
    private var pendingLocAction = 0

    // 地理位置定时拉取
    private val loopLocTask: Runnable = Runnable {
        // The next run is scheduled only when an answer with flag 512 comes back, so polling stops
        // if this check or continueRefreshOther sends nothing.
        if (isLocBasedRequestEnable()) {
            continueRefreshOther(512)
        }
    }

    // 小地图定时拉取
    private val loopHotMapTask: Runnable = Runnable {
        // Same as the location poll, but for flag 32, which is rescheduled from the hot map
        // interval.
        if (isLocBasedRequestEnable()) {
            continueRefreshOther(32)
        }
    }

    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Intents without an action are ignored.
            if (intent.action == null) {
                return
            }
            val action = intent.action
            if (action == SerialOrderKeys.ACTION_STRIVE_SUCCESS) {
                // 抢单成功后刷新
                refreshAnyOtherIfAllow()
            } else if (action == "action.get.dayinfo") {
                refreshAnyOtherIfAllow()
            } else if (action == "ACTION_GET_PAYMENT") {
                // 支付后刷新
                refreshAnyOtherIfAllow()
                // The refresh is sent before the order id check, so a payment broadcast without an
                // order id still refreshes the page but plays no voice prompt.
                val oid = intent.getStringExtra("params_oid")
                // 播放语音
                if (OrderUtils.isEmpty(oid)) {
                    return
                }
                // The voice prompt plays only when params_pay_status is exactly 1; a missing extra
                // gives -1 and stays silent.
                if (intent.getIntExtra("params_pay_status", -1) == 1) {
                    TtsPlayer.getInstance().play(ResourceUtils.getString(R.string.hh_main_pay_successed), 3)
                }
            } else if (action == HHHomeMsgManager.ACTION_HOME_MSG) {
                // 新的首页消息: 重取阻断消息
                continueRefreshOther(64)
            }
        }
    }

    init {
        // The repository holds this as its callback until onCleared sets it to null.
        HomeRepository.setRequestCallback(this)
        // 注册广播
        BroadcastHelper.registerReceiver(
            receiver,
            SerialOrderKeys.ACTION_STRIVE_SUCCESS, "action.get.dayinfo", "ACTION_GET_PAYMENT",
            HHHomeMsgManager.ACTION_HOME_MSG
        )
    }

    /**
     * Asks for the full data (flag 2); if no location is known yet, the listener is added and a
     * second full request waits in pendingLocAction until the first fix.
     */
    fun refreshAll() {
        // 刷新所有
        HomeRepository.requestHomeData(2)

        // 是否有位置数据
        val service: LocationService = LocationService.getInstance()
        if (service.lastLocation != null) {
            doSomethingAfterGetLocation()
        } else {
            hasLoc = false
            pendingLocAction = 2
            observeLocationUntilNoNull()
        }
    }

    /**
     * Flag 4 refreshes the header data, quick links and menu without touching location, map or
     * reward parts.
     */
    fun refreshAnyOtherIfAllow() {
        // 刷新其他
        HomeRepository.requestHomeData(4)
    }

    override fun onCleared() {
        // Each step here undoes setup from init or the listener, so nothing calls back into this
        // cleared instance; removing both runnables stops the delayed polls.
        LocationService.getInstance().removeListener(this)

        HomeRepository.setRequestCallback(null)
        HomeRepository.clearPendingRequest()

        // 取消注册广播
        BroadcastHelper.unregisterReceiver(receiver)

        Schedulers.removeTaskFromMainThread(loopLocTask)
        Schedulers.removeTaskFromMainThread(loopHotMapTask)
        super.onCleared()
    }

    /**
     * Repository answers may arrive off the main thread, so all work is posted there before
     * LiveData is set with setValue.
     */
    override fun onRequestFinish(homePageInfo: HomePageInfo) {
        Schedulers.executeOnMainThread {
            var `flag` = homePageInfo.flags
            var headerInfoVal: HomePageInfo.HeaderInfo? = null

            if (HomeRepository.hasFlag(`flag`, 32)) {
                // 小地图数据，重置延迟
                headerInfoVal = ensureHeaderInfo()
                headerInfoVal.hotMapInfo = homePageInfo.hotMapInfo
                // Reschedules the hot map poll using the answer's interval, or a fixed 180000 when
                // the answer has no hot map.
                Schedulers.executeOnMainThreadDelay(
                    loopHotMapTask, if (homePageInfo.hotMapInfo != null)
                        homePageInfo.hotMapInfo!!.interval.toLong()
                    else 180000L
                )
            }

            if (HomeRepository.hasFlag(`flag`, 512)) {
                // 地理位置信息数据，重置延迟
                if (headerInfoVal == null) headerInfoVal = ensureHeaderInfo()
                headerInfoVal.geoReverse = homePageInfo.locationData
                Schedulers.executeOnMainThreadDelay(
                    loopLocTask, if (homePageInfo.locationData != null)
                        homePageInfo.locationData!!.interval.toLong()
                    else 180000L
                )
            }

            // Flag 64 replaces the blocking messages, including with null.
            if (HomeRepository.hasFlag(`flag`, 64)) {
                // 阻断消息
                this.blockMessages = homePageInfo.blockMessages
            }

            var showNetError = false
            if (HomeRepository.hasFlag(
                    `flag`,
                    2
                ) || HomeRepository.hasFlag(`flag`, 4)
            ) {
                // A 2 or 4 answer fills the header and menu and decides whether the error flag is
                // shown instead of the list.
                this.netErrorActive = homePageInfo.quickLinks != null
                if (headerInfoVal == null) headerInfoVal = ensureHeaderInfo()
                headerInfoVal.headerData = homePageInfo.dataInfo
                headerInfoVal.cardList = homePageInfo.quickLinks
                pageTitleInfo.value = homePageInfo.indexMenuData
                HomeRepository.updateModeSettingBtnVisibility(true)
                showNetError = homePageInfo.loadFailed
            }

            // Flag 8 replaces the banner and all reward and web card parts; each web part is
            // dropped when the toggle named by updateRewardWebSize does not allow it.
            if (HomeRepository.hasFlag(`flag`, 8)) {
                this.emptyViewInfo = homePageInfo.bannerInfo
                this.emptyViewInfo?.setNetErrorActive(this.netErrorActive)

                // 重置网络异常标记
                this.netErrorActive = false
                this.webCards = homePageInfo.rewardCards

                // apollo开关
                if (this.webCards != null && !Apollo.getToggle(updateRewardWebSize).allow()) {
                    this.webCards = null
                }

                // 仅处理网页的数据, 记录一下最开始的时间
                if (this.webCards != null) {
                    for (webCard in this.webCards!!) {
                        // Each web card kept gets the current elapsed time as its exposeTime; the
                        // same is done for the cards of h5CardArea and of every h5 card group
                        // below.
                        webCard.exposeTime = SystemClock.elapsedRealtime()
                    }
                }
                this.rewardInfo = homePageInfo.rewardInfo
                this.h5CardArea = homePageInfo.h5CardArea
                // apollo开关
                if (this.h5CardArea != null && !Apollo.getToggle(updateRewardWebSize).allow()) {
                    this.h5CardArea = null
                }
                // 仅处理网页的数据, 记录一下最开始的时间
                if (this.h5CardArea != null && this.h5CardArea!!.cards != null) {
                    for (webCard in this.h5CardArea!!.cards!!) {
                        webCard.exposeTime = SystemClock.elapsedRealtime()
                    }
                }

                this.h5CardGroups = homePageInfo.h5CardGroups
                // apollo开关
                if (this.h5CardGroups != null && !Apollo.getToggle(updateRewardWebSize).allow()) {
                    this.h5CardGroups = null
                }
                // 仅处理网页的数据, 记录一下最开始的时间
                if (this.h5CardGroups != null) {
                    for (h5CardGroup in this.h5CardGroups!!) {
                        if (h5CardGroup.cards != null) {
                            for (webCard in h5CardGroup.cards!!) {
                                webCard.exposeTime = SystemClock.elapsedRealtime()
                            }
                        }
                    }
                }
            }

            // 生成标题需要的信息
            if (headerInfoVal == null) headerInfoVal = ensureHeaderInfo()
            // True when a banner exists and is empty; otherwise true only if the header has a
            // non-empty items list. A null banner with items [a] gives true, and a null banner
            // with items null gives false.
            headerInfoVal.hasItems = if ((this.emptyViewInfo == null
                    || !this.emptyViewInfo!!.isEmpty)
            ) (if (headerInfoVal.items == null) false else !headerInfoVal.items!!.isEmpty()) else true

            if (showNetError) {
                netErrorFlagLive.setValue(true)
            } else {
                // 生成后台所有数据后刷新页面
                listData.setValue(generateHomeListData())
                netErrorFlagLive.setValue(false)
                // 全量请求完成后继续刷新其他
                handleLocationState(`flag`)
            }
        }
    }

    /**
     * Stores what HeaderInfo.get returns for the current header and hands it back, so all flag
     * branches update the same header object.
     */
    private fun ensureHeaderInfo(): HomePageInfo.HeaderInfo {
        headerInfo = HomePageInfo.HeaderInfo.get(headerInfo)
        return headerInfo!!
    }

    /**
     * Builds rows in a fixed order: location, header, banner, blocking messages, then either the
     * placeholder or the web and reward rows, and finally the service info from the menu data.
     */
    private fun generateHomeListData(): ArrayList<HomeListAdapter.ItemData?> {
        val list: ArrayList<HomeListAdapter.ItemData?> =
            ArrayList<HomeListAdapter.ItemData?>()

        // 顺序
        // 定位信息
        if (locInfo != null) {
            list.add(locInfo)
        }

        // 标题
        if (this.headerInfo != null) {
            list.add(this.headerInfo)
        }

        if (emptyViewInfo != null) {
            list.add(emptyViewInfo)
        }

        // 消息
        blockMessages?.let { list.addAll(it) }

        // 无积分、卡券
        if ((this.rewardInfo == null || this.rewardInfo?.cardGroups == null || this.rewardInfo?.cardGroups!!.isEmpty())
            // 且H5数据为空
            && ((this.webCards == null || this.webCards!!.isEmpty()) && h5CardArea == null && (h5CardGroups == null || h5CardGroups!!.isEmpty()))
        ) {
            // When there are no reward card groups, no web cards, no h5CardArea and no h5 groups,
            // only the placeholder and service info follow; an h5CardArea with no cards still
            // skips this branch.
            list.add(placeholderInfo)
            pageTitleInfo.value?.servInfo?.let { list.add(it) }
            return list
        }

        if (this.h5CardArea != null) {
            // Each h5 area or group adds its header row, then its cards if any.
            list.add(h5CardArea!!.header)
            h5CardArea!!.cards?.let { list.addAll(it) }
        }
        if (this.h5CardGroups != null) {
            for (h5CardGroup in this.h5CardGroups!!) {
                list.add(h5CardGroup.header)
                h5CardGroup.cards?.let { list.addAll(it) }
            }
        }

        // h5或积分或卡券，有一个就添加头部
        if (!this.webCards.isNullOrEmpty() || !this.rewardInfo?.cardGroups.isNullOrEmpty()) {
            // 积分、卡券
            list.add(HomeRewardInfo.Data.Head.get(rewardInfo?.head))
        }

        if (this.webCards != null) {
            // h5组件
            list.addAll(this.webCards!!)
        }

        if (this.rewardInfo != null && this.rewardInfo?.cardGroups != null) {
            list.addAll(this.rewardInfo?.cardGroups!!)
        }

        // 平台规则
        pageTitleInfo.value?.servInfo?.let { list.add(it) }
        return list
    }

    private fun handleLocationState(state: Int) {
        if (state == 2) {
            // 616 is 512 + 64 + 32 + 8, so with location allowed the follow-up asks for location,
            // blocking messages, hot map and rewards; otherwise it asks only for blocking messages
            // (64).
            continueRefreshOther(if (isLocBasedRequestEnable()) 616 else 64)
        }
    }

    private fun continueRefreshOther(flag: Int) {
        val act = ActivityService.getInstance().topActivity
        // Requests are sent only while MainActivity is the top activity and the app is in the
        // foreground; otherwise the flag is dropped and nothing is queued.
        if (act is MainActivity && AppStateService.getInstance().isForeground()) {
            HomeRepository.requestHomeData(flag)
        }
    }

    private fun isLocBasedRequestEnable(): Boolean {
        // Location-based requests need both an allowed access state and the home page location
        // permission, checked with false as the second argument.
        return (DriverInfoService.getInstance().getAccessState()
            .isAllowed ()
                && PermissionService.getInstance().checkPermission(
            LocationPermission.OnHomePageShowPermission(),
            false
        ))
    }

    private fun observeLocationUntilNoNull() {
        // The registration flag keeps repeated refreshAll calls from adding the listener more than
        // once.
        if (!this.isLocListenerRegistered) {
            isLocListenerRegistered = true
            LocationService.getInstance().addListener(this)
        }
    }

    override fun onStatusChanged(provider: String?, status: Int, extra: String?) {
    }

    override fun onLocationChanged(info: LocationServiceProvider.Location) {
        // The listener is removed on the first fix, so only one fix is handled per registration.
        LocationService.getInstance().removeListener(this)

        val action: Int = this.pendingLocAction
        // Sends the deferred request (2 from refreshAll) once and clears it, so a later fix does
        // not resend it.
        if (action != 0) {
            continueRefreshOther(action)
            pendingLocAction = 0
        }

        doSomethingAfterGetLocation()
    }

    override fun onLocationError(type: Int, info: LocationServiceProvider.LocateErrorInfo?) {
    }

    private fun doSomethingAfterGetLocation() {
        // Runs the mode settings refresh and push connect both when a location already exists in
        // refreshAll and after the first fix.
        hasLoc = true

        // 刷新模式设置
        ModeSettings.getInstance().refresh()
        PushServiceProvider.getInstance().connect()
    }

    companion object {
        var homeWebviewForceRefresh: String = "hhdriver_home_webview_force_refresh"
        /**
         * Toggle name that refreshed answers with flag 8 check before keeping web cards,
         * h5CardArea or h5 card groups.
         */
        var updateRewardWebSize: String = "hhdriver_update_reward_web_size"
    }
}
