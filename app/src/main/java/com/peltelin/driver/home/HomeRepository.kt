/*
 * Coordinates loading of the home screen's data. requestHomeData turns a bit set of FLAG_ values
 * into a RequestHandler, which sends the requests those flags select on Schedulers and collects
 * every answer into one HomePageInfo. Only one handler runs at a time. A call that arrives while
 * it is still requesting is folded by OR into a single pending handler, and the wrapped Callback
 * starts that handler as soon as the running one finishes. Each handler counts its outstanding
 * requests and reports through the callback when the count reaches zero, unless it was cancelled
 * or its 30 second lifetime ran out.
 */
package com.peltelin.driver.home

import android.annotation.SuppressLint
import androidx.annotation.AnyThread
import androidx.annotation.IntDef
import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.CityService
import com.didi.sdk.business.api.CityServiceProvider
import com.didi.sdk.business.api.KVStorageService
import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.business.core.home.msg.HHHomeMsgManager
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.passport.DriverInfoStorage
import com.didi.sdk.tools.utils.Schedulers
import com.didi.sdk.tools.utils.StringUtils
import com.peltelin.driver.home.banner.model.PopupBannerItem
import com.peltelin.driver.home.component.mainview.widgets.header.HomeLocationRefreshButton
import com.peltelin.driver.home.model.HomeLocNetResponse
import com.peltelin.driver.home.model.HomePageInfo
import com.peltelin.driver.home.model.HomePopInfo
import com.peltelin.driver.home.model.HomeResponse
import com.peltelin.driver.home.model.HomeRewardInfo
import com.peltelin.driver.home.model.NIndexMenuResponse
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import org.greenrobot.eventbus.EventBus

object HomeRepository {

    private const val TAG = "HomeRepository -> "

    /**
     * Each flag is a separate bit, so flags combine with or and are tested with hasFlag, for
     * example FLAG_REQUEST_HOME_DATA or FLAG_REQUEST_LOC_INFO gives 0x202.
     */
    const val FLAG_NONE = 0x00
    const val FLAG_REQUEST_HOME_DATA = 0x02

    const val FLAG_REQUEST_HOME_DATA_ONLY = 0x04

    /**
     * 请求奖励通知信息
     */
    const val FLAG_REQUEST_REWARD = 0x08

    const val FLAG_REQUEST_HOT_MAP_INFO = 0x20
    const val FLAG_ACQUIRE_BLOCK_MSG = 0x40

    const val FLAG_REQUEST_LOC_INFO = 0x200

    /**
     * Key-value store named home_config; it backs indexMenuInfo, so that value outlives the
     * process.
     */
    private val mStorage = KVStorageService.getInstance().getStorage("home_config")

    private val mModeSettingsShowFlag = MutableLiveData<Boolean>()
    val modeSettingsShowFlag: LiveData<Boolean> = mModeSettingsShowFlag

    /**
     * Reads and writes go straight to the store under index_menu_info, with null when nothing is
     * stored.
     */
    var indexMenuInfo: String?
        get() = mStorage.getString("index_menu_info", null)
        set(value) = mStorage.putString("index_menu_info", value)

    /**
     * Holds the wrapper built by forwardCallback, not the caller's object; requestHomeData gives
     * up while it is null.
     */
    private var callback: Callback? = null

    /**
     * request is the running handler and pendingRequest collects calls made while it runs; at most
     * one of each exists.
     */
    private var request: RequestHandler? = null
    private var pendingRequest: RequestHandler? = null

    /**
     * Wraps cb so that each finished request first reports to cb and then promotes pendingRequest
     * to request and starts it. When nothing is pending, request becomes null, which lets the next
     * requestHomeData call start at once.
     */
    private fun forwardCallback(cb: Callback?) {
        callback = object : Callback {
            override fun onRequestFinish(homePageInfo: HomePageInfo) {
                cb?.onRequestFinish(homePageInfo)
                // 本次请求结束后执行等待中的请求
                request = pendingRequest
                pendingRequest = null
                request?.performRequest()
            }
        }
    }

    @MainThread
    fun setRequestCallback(callback: Callback?) {
        forwardCallback(callback)
    }

    /**
     * 是否显示模式设置按钮
     */
    @AnyThread
    fun updateModeSettingBtnVisibility(show: Boolean) {
        // Skips posting when the current value already matches; postValue is used so any thread
        // may call this.
        if (modeSettingsShowFlag.value != show) {
            mModeSettingsShowFlag.postValue(show)
        }
    }

    /** Drops the request waiting for the current one. */
    @MainThread
    fun clearPendingRequest() {
        // The running request is left alone; its finish then sets request to null instead of
        // starting more work.
        pendingRequest = null
    }

    /**
     * 取消所有请求
     */
    @MainThread
    fun cancelAllRequest() {
        // Only the running handler is cancelled; pendingRequest stays and can still run through a
        // later requestHomeData.
        request?.cancel()
        request = null
    }

    /**
     * Maps each entry with a non-blank displayH5Url to a banner item, dropping the others; a null
     * list gives null.
     */
    fun parsePopupData(list: ArrayList<OnlineStateBusinessServiceProvider.SetOnlineStatusResponse.RightsRecommend>?): List<PopupBannerItem>? {
        return list?.filter {
            !it.displayH5Url.isNullOrBlank()
        }?.map {
            val type = PopupBannerItem.Data.Type.H5_CUSTOM_WIDTH
            // type is fixed to H5_CUSTOM_WIDTH above, so this branch always yields displayH5Url.
            val url = when (type) {
                PopupBannerItem.Data.Type.H5, PopupBannerItem.Data.Type.H5_CUSTOM_WIDTH -> it.displayH5Url
                PopupBannerItem.Data.Type.IMAGE -> it.pic_url
            }
            // Clamps the display ratio: 0 or less becomes 1.33, above 1.8 becomes 1.8, and for
            // example 1.5 stays 1.5.
            val ratio = if (it.h5DisplayRatio <= 0) {
                1.33f
            } else if (it.h5DisplayRatio > 1.8) {
                1.8f
            } else {
                it.h5DisplayRatio
            }
            val data = PopupBannerItem.Data(
                    it.id,
                    type,
                    url,
                    it.to_page_link,
                    it.logData,
                    ratio,
                    it.zxActMainPart,
                    null,
                    null,
                    null,
            )
            PopupBannerItem(data)
        }
    }

    /**
     * True when any bit of targetFlag is set in flag, for example 0x202 against 0x200.
     */
    fun hasFlag(flag: Int, targetFlag: Int): Boolean {
        return (flag and targetFlag) != 0
    }

    /**
     * Removes the bits of targetFlag from flag, for example clearFlag(0x206, 0x04) gives 0x202.
     */
    fun clearFlag(flag: Int, targetFlag: Int): Int {
        return flag and targetFlag.inv()
    }

    @AnyThread
    @SuppressLint("WrongConstant")
    fun requestHomeData(@RequestFlag flag: Int) {
        if (AppInfoService.getInstance().isDebug()) {
            LogService.getInstance()
                .log(TAG + "requestHomeData: " + "isDebuggable")
            // In debug builds a missing callback throws IllegalArgumentException; release builds
            // only log and drop the call.
            requireNotNull(callback)
        } else if (callback == null) {
            LogService.getInstance()
                .log(TAG + "requestHomeData: " + "callback == null")
            return
        }
        // isRequesting turns false once the running handler is cancelled or older than 30 seconds,
        // so a stuck request stops blocking new ones.
        if (request?.isRequesting == true) {
            //如果主界面正在请求数据,则延缓本次请求
            LogService.getInstance()
                .log(TAG + "requestHomeData: " + "isRequesting")
            addPendingRequest(flag)
            return
        }

        // The HomePageInfo starts with the requested flags; the handler clears the bits of
        // requests it could not send, so the callback sees which parts were asked for.
        val hppi = HomePageInfo(flags = flag)
        val rh = RequestHandler(hppi, callback!!)
        rh.performRequest()
        request = rh
    }

    @AnyThread
    private fun addPendingRequest(flag: Int) {
        // An existing pending handler absorbs the new flags, so several calls during one request
        // lead to only one follow-up request. For example, 0x02 and then 0x200 give a pending
        // 0x202.
        pendingRequest?.apply {
            merge(flag)
            return
        }
        val hppi = HomePageInfo(flags = flag)
        pendingRequest = RequestHandler(hppi, callback!!)
    }

    /**
     * Flag values the lint check accepts for requestHomeData; callers passing other flags suppress
     * WrongConstant.
     */
    @IntDef(
            value = [
                FLAG_NONE,
                FLAG_REQUEST_HOT_MAP_INFO,
                FLAG_REQUEST_LOC_INFO,
                FLAG_REQUEST_HOME_DATA
            ],
    )
    @Retention(AnnotationRetention.RUNTIME)
    annotation class RequestFlag

    /**
     * Runs one round of home requests and writes each result into dataContainer; the callback gets
     * that same object once every sent request has answered.
     */
    class RequestHandler(
            /**
             * 请求结果
             */
            private val dataContainer: HomePageInfo,
            private var callback: Callback? = null,
    ) {

        companion object {

            /**
             * 默认30秒超时
             */
            private const val EXPIRED_DURATION = 30 * 1000L
        }

        /**
         * The 30 second lifetime counts from construction, so a pending handler's lifetime is
         * already running while it waits.
         */
        private val _expiredTime = System.currentTimeMillis() + EXPIRED_DURATION

        private var _panelRequestTag: Any? = null
        private var _locRequestTag: Any? = null
        private var _hotMapRequestTag: Any? = null

        /**
         * 请求计数器
         */
        private var _requestCount = AtomicInteger(0)

        /**
         * 记录本次请求是否被取消
         */
        private var _isCancel = AtomicBoolean(false)

        @Suppress("WrongConstant")
        fun performRequest() {
            // counts itself until every request is sent: an answer cannot end the request before the last is sent
            _requestCount.set(1)
            Schedulers.execute {

                // 1. 请求首页数据
                if (hasFlag(FLAG_REQUEST_HOME_DATA) || hasFlag(FLAG_REQUEST_HOME_DATA_ONLY)) {
                    // A non-null tag means the request was sent and one more answer is awaited;
                    // otherwise the flag is cleared so the result does not claim this part.
                    _panelRequestTag = requestHeaderInfo()?.also { _requestCount.incrementAndGet() } ?: let {
                        clearFlag(FLAG_REQUEST_HOME_DATA)
                        clearFlag(FLAG_REQUEST_HOME_DATA_ONLY)
                    }
                }

                // 2.请求奖励信息
                if (hasFlag(FLAG_REQUEST_REWARD)) {
                    // The reward request is only sent once a city id arrives; if getting the id
                    // fails, the flag is cleared and nothing is counted.
                    CityService.getInstance()
                            .getCityId(object : CityServiceProvider.CityIdCallback {
                                override fun onReceiveCityId(cityId: String) {
                                    _rewardRequestTag = requestRewardInfo()?.also { _requestCount.incrementAndGet() } ?: let {
                                        clearFlag(FLAG_REQUEST_REWARD)
                                    }
                                }

                                override fun onFailure() {
                                    clearFlag(FLAG_REQUEST_REWARD)
                                }
                            })
                }

                if (hasFlag(FLAG_REQUEST_HOT_MAP_INFO)) {
                    _hotMapRequestTag = requestHotMapInfo()?.also { _requestCount.incrementAndGet() } ?: let {
                        clearFlag(FLAG_REQUEST_HOT_MAP_INFO)
                    }
                }
                if (hasFlag(FLAG_REQUEST_LOC_INFO)) {
                    _locRequestTag = requestLocInfo()?.also { _requestCount.incrementAndGet() } ?: let {
                        clearFlag(FLAG_REQUEST_LOC_INFO)
                    }
                }
                if (hasFlag(FLAG_ACQUIRE_BLOCK_MSG)) {
                    acquireBlockMessages()
                }
                // Releases the count set at the start. If every answer has already arrived, the
                // count reaches 0 here and the callback fires. For example, with two requests
                // sent, the count goes 1, 2, 3, the two answers bring it to 1, and this call makes
                // it 0.
                decrement()
            }
        }

        private fun requestHeaderInfo(): Any? {
            return HomeApi.fetchIndexMenu(false,
                    object : InnerCallback<NIndexMenuResponse>({ decrement() }, { isCancelled() }) {

                        override fun onResponseSuccess(response: NIndexMenuResponse) {
                            // Each item whose unit StringUtils reports as empty gets "" before the
                            // list is stored.
                            dataContainer.dataInfo = response.data?.dataInfo?.apply {
                                forEach {
                                    it.unit = if (StringUtils.isEmpty(it.unit)) {
                                        ""
                                    } else {
                                        it.unit
                                    }
                                }
                            }
                            dataContainer.indexMenuData = response.data
                            dataContainer.driverInfo = response.data?.driverInfo
                            dataContainer.quickLinks = response.data?.quickLinks

                            // The driver is stored as registered only when regStatus is exactly 1;
                            // a missing driverInfo stores false.
                            DriverInfoStorage.getInstance().setRegistered(
                                    response.data?.driverInfo?.regStatus == 1)
                        }

                        // When there is no usable data, a default driverInfo with regStatus 1 is
                        // used, so the screen treats the driver as registered.
                        override fun onResponseError(response: NIndexMenuResponse?) {
                            dataContainer.driverInfo = NIndexMenuResponse.Data.DriverInfo().apply {
                                regStatus = 1   //默认就是注册完成状态
                                titleImgUrl = ""
                            }
                        }

                        override fun onFail(response: BaseNetResponse?) {
                            dataContainer.driverInfo = NIndexMenuResponse.Data.DriverInfo().apply {
                                regStatus = 1   //默认就是注册完成状态
                                titleImgUrl = ""
                            }
                            // Unlike onResponseError, a transport failure also marks the whole
                            // result as failed and finished.
                            dataContainer.markLoadFailed()
                            dataContainer.finished = true
                        }
                    })
        }

        private fun requestHotMapInfo(): Any? {
            return HomeApi.fetchPopInfo(object : InnerCallback<HomePopInfo>({ decrement() }, { isCancelled() }) {
                override fun onResponseSuccess(response: HomePopInfo) {
                    // Hot map info is kept only when its status is 1; otherwise the field is set
                    // to null.
                    dataContainer.hotMapInfo = response.hotMapInfo?.takeIf { it.status == 1 }
                }

                override fun onResponseError(response: HomePopInfo?) {
                }

                override fun onFail(response: BaseNetResponse?) {
                }
            })
        }

        private var _rewardRequestTag: Any? = null
        private fun requestRewardInfo(): Any? {
            return HomeApi.fetchRewardInfo(object : InnerCallback<HomeRewardInfo>({ decrement() }, { isCancelled() }) {
                override fun onResponseSuccess(response: HomeRewardInfo) {
                    val data = response.data
                    // Hidden entries are filtered out throughout, and lists left empty become
                    // null, so consumers only check for null.
                    dataContainer.rewardInfo = HomePageInfo.RewardInfo(
                            head = data?.head,
                            cardGroups = data?.cardGroups?.filter { !it.isHidden() }?.ifEmpty { null }
                    )
                    dataContainer.bannerInfo = data?.banners?.filter { !it.isHidden() }?.ifEmpty { null }?.let {
                        HomePageInfo.BannerInfo().apply { items = it }
                    }
                    // The cards are filtered in place on the response object; the activity is kept
                    // and normalized only if visible cards remain.
                    dataContainer.newDriverActivity = data?.newDriverActivity?.apply {
                        cards = cards?.filter { !it.isHidden() }
                    }?.takeIf { !it.cards.isNullOrEmpty() }?.apply {
                        normalize()
                    }
                    dataContainer.rewardCards = data?.rewardCards?.filter { !it.isHidden() }?.ifEmpty { null }
                    // A group is kept only if, after normalize, at least one of its cards is not
                    // hidden; the group's own card list is not filtered here.
                    dataContainer.h5CardGroups = data?.h5CardArea?.filter {
                            it.normalize()
                            !it.cards?.filter { card -> !card.isHidden() }?.ifEmpty { null }.isNullOrEmpty()
                    }
                }

                override fun onResponseError(response: HomeRewardInfo?) {}

                override fun onFail(response: BaseNetResponse?) {
                    dataContainer.markLoadFailed()
                    dataContainer.finished = true
                }
            })
        }

        private fun requestLocInfo(): Any? {
            // Shows the loading state on the location refresh button. Every outcome below posts
            // false again, including cancellation, a failed send and each answer.
            EventBus.getDefault().postSticky(HomeLocationRefreshButton.LoadingStatus(true))
            // The cancel check also clears the loading state when it finds the handler cancelled,
            // because no answer handler will run then.
            return HomeApi.fetchLocInfo(object : InnerCallback<HomeLocNetResponse>({ decrement() }, {
                isCancelled().also {
                    if (it) EventBus.getDefault().postSticky(HomeLocationRefreshButton.LoadingStatus(false))
                }
            }) {
                override fun onResponseSuccess(response: HomeLocNetResponse) {
                    dataContainer.locationData = response.data
                    EventBus.getDefault().postSticky(HomeLocationRefreshButton.LoadingStatus(false))
                }

                override fun onResponseError(response: HomeLocNetResponse?) {
                    EventBus.getDefault().postSticky(HomeLocationRefreshButton.LoadingStatus(false))
                }

                /**
                 * 请求地址失败
                 */
                override fun onFail(response: BaseNetResponse?) {
                    EventBus.getDefault().postSticky(HomeLocationRefreshButton.LoadingStatus(false))
                }
            }) ?: run {
                EventBus.getDefault().postSticky(HomeLocationRefreshButton.LoadingStatus(false))
                null
            }
        }

        /**
         * 获取阻断消息
         */
        private fun acquireBlockMessages() {
            // Counts this synchronous step like a request so that its decrement matches; when
            // cancelled, the count is left raised and no finish follows.
            _requestCount.incrementAndGet()
            val messages = HHHomeMsgManager.getBlockMessages()
            dataContainer.blockMessages = messages?.ifEmpty { null }
            if (!isCancelled()) {
                decrement()
            }
        }

        fun cancel() {
            Schedulers.execute {
                // Runs on Schedulers; repeated cancels after the first do nothing. Dropping the
                // callback also keeps late answers from reporting.
                if (_isCancel.get()) return@execute
                _isCancel.set(true)
                callback = null
                NetRequestManager.getInstance().cancel(_locRequestTag)
                NetRequestManager.getInstance().cancel(_panelRequestTag)
                NetRequestManager.getInstance().cancel(_rewardRequestTag)
                NetRequestManager.getInstance().cancel(_hotMapRequestTag)
                // A set location tag means the loading state may still be shown, so it is cleared
                // here.
                if (_locRequestTag != null) {
                    EventBus.getDefault().postSticky(HomeLocationRefreshButton.LoadingStatus(false))
                }
            }
        }

        /**
         * Every sent request and the start of performRequest each call this once; reaching 0 or
         * below triggers the finish report.
         */
        private fun decrement(): Int {
            val count = _requestCount.decrementAndGet()
            if (count <= 0) {
                callbackRequestFinish()
            }
            return count
        }

        /**
         * A cancelled or expired handler never reports, so its HomePageInfo is discarded.
         */
        private fun callbackRequestFinish() {
            if (!isCancelled()) {
                callback?.onRequestFinish(dataContainer)
            }
        }

        /**
         * True while answers are still outstanding and the handler is neither cancelled nor past
         * its 30 second lifetime.
         */
        val isRequesting: Boolean get() = !isCancelled() && _requestCount.get() > 0

        fun isCancelled(): Boolean {
            return _isCancel.get() || isExpired()
        }

        private fun isExpired(): Boolean {
            return System.currentTimeMillis() > _expiredTime
        }

        /**
         * Adds bits with or and never removes them, so merged flags only widen the next request.
         */
        fun merge(nFlags: Int) {
            dataContainer.flags = dataContainer.flags or nFlags
        }

        @Suppress("WrongConstant")
        private fun clearFlag(flagToClear: Int) {
            dataContainer.flags = HomeRepository.clearFlag(dataContainer.flags, flagToClear)
        }

        @Suppress("unused", "WrongConstant")
        private fun hasFlag(targetFlag: Int): Boolean {
            return HomeRepository.hasFlag(dataContainer.flags, targetFlag)
        }

    }

    interface Callback {

        /**
         * 请求结束
         */
        fun onRequestFinish(homePageInfo: HomePageInfo)
    }

    /**
     * Adapts NetRequestCallback to this handler. It sorts each answer into success, error or
     * failure, then calls performDecrement once per answer.
     */
    abstract class InnerCallback<T : HomeResponse<*>>(
            val performDecrement: () -> Int,
            var isRequestCancelled: () -> Boolean
    ) : NetRequestCallback<T> {

        final override fun onReceiveResponse(id: String?, response: T?) {
            // Answers that arrive after cancellation or expiry are ignored and not counted, so the
            // finish callback stays silent for that handler.
            if (isRequestCancelled()) {
                return
            }
            // A null response, a non-zero errno or null data all count as an error; only the other
            // cases reach onResponseSuccess with a non-null response.
            if (response?.errno != 0 || response.data == null) {
                onResponseError(response)
            } else {
                onResponseSuccess(response)
            }
            performDecrement()
        }

        final override fun onReceiveError(id: String?, response: BaseNetResponse?) {
            if (isRequestCancelled()) {
                return
            }
            onFail(response)
            performDecrement()
        }

        abstract fun onResponseError(response: T?)

        abstract fun onFail(response: BaseNetResponse?)

        abstract fun onResponseSuccess(response: T)
    }


}
