/*
 * Shows a reward card on the home list as a web page inside a SimpleFusionWebView that this holder
 * creates, rebuilds and destroys itself inside the item container. bind and bindPartial both feed
 * a ratio into bindViewRatio and a URL into loadUrl. The card height is screen width minus side
 * margins, times a ratio picked by whichever size source has the highest value so far: the server,
 * auto-adjust defaults, or the page's own bridge callback. Web callbacks then destroy the view on
 * load errors or a lost render process, or force one reload after a finished load, depending on
 * remote toggles.
 */
package com.peltelin.driver.home.component.mainview.viewholder.reward

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebView
import android.widget.LinearLayout
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.api.ToggleService
import com.didi.sdk.foundation.hybrid.view.OnWebRenderProcessGoneListener
import com.didi.sdk.foundation.hybrid.view.SimpleFusionWebView
import com.didi.sdk.foundation.tools.ResourceUtils
import com.didi.sdk.tools.utils.ScreenUtil
import com.didichuxing.apollo.sdk.Apollo
import com.peltelin.driver.R
import com.peltelin.driver.home.HomeViewModel
import com.peltelin.driver.home.component.mainview.HomeListAdapter.AbsViewHolder
import com.peltelin.driver.home.component.mainview.HomeListAdapter.ItemData
import com.peltelin.driver.home.component.mainview.viewholder.webviewclient.CustomWebViewClient
import com.peltelin.driver.home.component.mainview.viewholder.webviewclient.OnCustomWebViewLoadListener
import com.peltelin.driver.home.model.HomeRewardInfo
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

class HomeRewardWebCardViewHolder(itemView: View) : AbsViewHolder(itemView),
        OnWebRenderProcessGoneListener, SimpleFusionWebView.OnViewSizeChangedListener,
        OnCustomWebViewLoadListener {

    /**
     * Source-only marker for the ints below; their numeric order is the priority order, so a
     * larger value wins in adjustViewRatio.
     */
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.FIELD,
            AnnotationTarget.FUNCTION,
            AnnotationTarget.VALUE_PARAMETER)
    annotation class AdjustControlSource {
        companion object {
            const val NONE = -1
            const val SERVER = 0
            const val AUTO_ADJUST = 1
            const val H5_BRIDGE = 2
        }
    }

    /**
     * Adds the instance hash so log lines from different recycled holders can be told apart.
     */
    private val TAG: String = "HomeWebViewHolder -> ${this.hashCode()}"

    private var webView: SimpleFusionWebView? = null

    /**
     * Set once a forced reload has been issued for the current URL, so onLoadFinished reloads at
     * most once per performLoadUrl call.
     */
    private var forceReloadFlag: Boolean = false
    /**
     * Last positive ratio from the server or from the bridge, reused when a later bind brings no
     * ratio.
     */
    private var cardRatio: Float = 0f
    private var currentAdjustControlSource: Int = AdjustControlSource.NONE
    
    /**
     * Starts at SERVER only when the experiment param equals 1; a missing experiment gives null,
     * which selects AUTO_ADJUST.
     */
    init {
        val toggle = Apollo.getToggle(HomeViewModel.updateRewardWebSize)
        val config = toggle.getExperiment()
        val enable = config?.getParam("wrap_content_enable", 0)
        currentAdjustControlSource =
                if (enable == 1) {
                    AdjustControlSource.SERVER
                } else {
                    AdjustControlSource.AUTO_ADJUST
                }
    }

    /**
     * A missing or non-Float "r" becomes 0, which makes bindViewRatio reuse the stored ratio; the
     * URL is loaded only when the "u" key exists, even if its value is null.
     */
    override fun bindPartial(payloads: MutableMap<String, Any?>) {
        val ratio = payloads["r"] as? Float
        bindViewRatio(ratio ?: 0f)

        if (payloads.containsKey("u")) {
            val url = payloads["u"] as String?
            loadUrl(url)
        }
    }

    override fun bind(itemData: ItemData, position: Int) {
        // On a type mismatch, debug builds throw, and release builds log and return, leaving the
        // previous content in place.
        if (itemData.type != 10) {
            val msg = "The type(${itemData.type}) mismatch, " +
                    "expect type is 10"
            val appInfo = AppInfoService.getInstance()
            if (appInfo.isDebug()) {
                throw IllegalStateException(msg)
            } else {
                LogService
                        .getInstance()
                        .logError(msg)
                return
            }
        }

        val data = itemData.data as HomeRewardInfo.Data.WebCard
        bindViewRatio(data.ratio)
        loadUrl(data.url)
    }

    private fun loadUrl(url: String?) {
        ensureWebViewInstance()
        // A null URL still creates the web view but loads nothing.
        if (url != null) {
            performLoadUrl(url)
        }
    }

    private fun bindViewRatio(serverRatio: Float) {
        // A positive server ratio is stored even when adjustViewRatio then ignores it because a
        // higher source is active.
        if (serverRatio > 0) {
            cardRatio = serverRatio
            adjustViewRatio(serverRatio, AdjustControlSource.SERVER)
        } else {
            // Re-applies the current source with the stored ratio, which always passes the
            // priority check.
            adjustViewRatio(cardRatio, currentAdjustControlSource)
        }
    }

    private fun adjustViewRatio(expectRatio: Float, source: Int) {
        // A source with a lower priority never overrides the current one
        if (source < currentAdjustControlSource) {
            return
        }

        currentAdjustControlSource = source

        when (currentAdjustControlSource) {
            // The server case leaves the height as it is and only calls setViewVisible(true).
            AdjustControlSource.SERVER -> {
                setViewVisible(true)
            }

            AdjustControlSource.AUTO_ADJUST, AdjustControlSource.H5_BRIDGE -> {
                val toggle = Apollo.getToggle(HomeViewModel.updateRewardWebSize)
                val config = toggle.getExperiment()
                val supportSet = config?.getParam("isSupportRatioSet", 0)
                        .let { it == 1 }
                val defaultRatio = config?.getParam("defaultRatio", 0f)
                        .let { if (it != null && it > 0f) it else 0.55f }

                // Example: with support on and expectRatio 0, defaultRatio is used; with support
                // off, the expected ratio is always ignored.
                val finalRatio =
                        if (supportSet) {
                            if (expectRatio > 0) {
                                expectRatio
                            } else {
                                defaultRatio
                            }
                        } else {
                            defaultRatio
                        }

                updateViewHeight(itemView, finalRatio * 1f)
            }
        }

    }

    private fun updateViewHeight(view: View, viewRatio: Float) {
        val cardHeight = getCardHeight(viewRatio).toInt()
        val layoutParams = view.layoutParams
        // Existing margin params keep their margins and only get a new height; any other type is
        // replaced by LinearLayout params carrying the padding constants as margins.
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams.height = cardHeight
            view.layoutParams = layoutParams
            view.visibility = View.VISIBLE
            view.requestLayout()
        } else {
            val newLayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    cardHeight)
            newLayoutParams.setMargins(PADDING_LEFT, PADDING_TOP, PADDING_RIGHT, PADDING_BOTTOM)
            view.layoutParams = newLayoutParams
            view.visibility = View.VISIBLE
            view.requestLayout()
        }
    }

    /**
     * Example: a screen 1080px wide with 45px on each side gives 990px, and a ratio of 0.55 gives
     * 544.5, which the caller truncates to 544.
     */
    private fun getCardHeight(cardRation: Float): Float {
        return cardRation * (ScreenUtil
                .getScreenWidth() - PADDING_LEFT - PADDING_RIGHT).coerceAtLeast(0)
    }

    private fun ensureWebViewInstance() {
        val container = itemView as? ViewGroup
        // The view is rebuilt when the container is empty or the reference was cleared by
        // destroyWebView; removeAllViews drops any stale child first.
        if (container != null && (container.childCount <= 0 || webView == null)) {
            LogService.getInstance()
                    .logInfo(TAG, "ensureWebViewInstance reCreate")
            container.removeAllViews()
            webView = SimpleFusionWebView(container.context).apply {
                setOnRenderProcessGoneListener(this@HomeRewardWebCardViewHolder)
                setOnViewSizeChangedListener(this@HomeRewardWebCardViewHolder)

                container.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT))
                webViewClient = CustomWebViewClient(this@HomeRewardWebCardViewHolder, this)
            }
        } else {
            LogService.getInstance()
                    .logInfo(TAG, "ensureWebViewInstance cancel")
        }
    }

    private fun destroyWebView() {
        // Destroys first, then detaches and clears the reference so the next loadUrl builds a
        // fresh instance.
        val container = itemView as? ViewGroup ?: return
        webView?.let {
            LogService.getInstance()
                    .logInfo(TAG, "destroyWebView")
            it.destroy()
            container.removeView(it)
            webView = null
        }
    }

    private fun performLoadUrl(url: String) {
        // Resetting here lets each newly loaded URL get its own single forced reload.
        forceReloadFlag = false
        webView?.loadUrl(url)
    }

    override fun onLoadError() {
        destroyWebView()
    }

    override fun onLoadFinished() {
        // The reload reaches onLoadFinished again, and forceReloadFlag is already set by then,
        // which stops a reload loop.
        val shouldForceReload = ToggleService
                .getInstance()
                .getToggle(HomeViewModel.homeWebviewForceRefresh)
                .allow()
        if (shouldForceReload && !forceReloadFlag) {
            forceReloadFlag = true
            webView?.loadUrl("javascript:window.location.reload( true )")
        }
    }

    override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail,
                                     isForeground: Boolean): Boolean {
        // Which experiment param decides depends on whether the crash happened in the foreground;
        // only a value of 1 makes the card destroy its web view and hide itself.
        val toggle = Apollo.getToggle(HomeViewModel.updateRewardWebSize)
        val config = toggle.getExperiment()
        val removeSelf = if (isForeground) {
            config?.getParam("resolve_crash_on_foreground", 0)
        } else {
            config?.getParam("resolve_crash_on_background", 0)
        }

        if (removeSelf == 1) {
            LogService.getInstance()
                    .logInfo(TAG, "onRenderProcessGone remove self")
            destroyWebView()
            setViewVisible(false)
            return true
        } else {
            return false
        }
    }

    /**
     * H5_BRIDGE has the highest value, so this call always applies and pins the source from then
     * on.
     */
    override fun onViewSizeChangedByBridge(ratio: Float) {
        cardRatio = ratio
        adjustViewRatio(ratio, AdjustControlSource.H5_BRIDGE)
    }

    companion object {
        /**
         * Resolved once for the class; the left and right values are subtracted from the screen
         * width, and all four serve as margins for replacement layout params.
         */
        private val PADDING_LEFT = ResourceUtils.getDimensionPixelSize(R.dimen._15_dp)
        private val PADDING_TOP = ResourceUtils.getDimensionPixelSize(R.dimen._5_dp)
        private val PADDING_RIGHT = ResourceUtils.getDimensionPixelSize(R.dimen._15_dp)
        private val PADDING_BOTTOM = ResourceUtils.getDimensionPixelSize(R.dimen._7_dp)

        private val LAYOUT_ID: Int = R.layout.hh_main_layout_home_reward_web_container

        private const val DEFAULT_CARD_RATIO = 0.55f

        /**
         * Inflates without attaching to root, leaving the adapter to add the item view.
         */
        fun build(layoutInflater: LayoutInflater, root: ViewGroup?) =
                HomeRewardWebCardViewHolder(layoutInflater.inflate(LAYOUT_ID, root, false))
    }

}
