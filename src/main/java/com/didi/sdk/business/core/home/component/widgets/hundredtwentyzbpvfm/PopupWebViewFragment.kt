/*
 * Shows one popup banner as a hybrid web page sized from the screen width and the banner's ratio.
 * newInstance packs the banner data and web-view options into arguments, onCreate reads the data
 * back, and onViewCreated sizes the container, delays the page load and wires the click handlers.
 * The loading image gives way to the web layout when the page finishes, a load error closes the
 * popup, and each resume reports an exposure. data is lateinit, so it must be restored in onCreate
 * before any other callback reads it.
 */
package com.didi.sdk.business.core.home.component.widgets.hundredtwentyzbpvfm

import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.didi.sdk.business.api.H5Router
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.model.PopupBannerItem
import com.didi.sdk.business.core.home.util.AdTrackHelper
import com.didi.sdk.business.core.home.util.TrackUtil

open class PopupWebViewFragment : PopupBannerItemFragment() {

    private lateinit var layoutWebView: FrameLayout
    private lateinit var ivLoading: ImageView
    private lateinit var data: PopupBannerItem.Data

    companion object {
        /**
         * Stores the banner data under PopupConstants.dataKey and also passes the URL and disabled
         * title-bar and go-back flags as string-keyed arguments.
         */
        fun newInstance(data: PopupBannerItem.Data): PopupWebViewFragment {
            val arg = Bundle().apply {
                putSerializable(PopupConstants.dataKey, data)
                putBoolean("webview_has_title_bar", false)
                putBoolean("webview_has_go_back", false)
                putString(
                    "webview_url",
                    data.url
                )
            }
            return PopupWebViewFragment().also { it.arguments = arg }
        }
    }

    override fun getData(): PopupBannerItem.Data = data

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the argument is missing or is not a Data, data stays uninitialized, and later reads
        // throw UninitializedPropertyAccessException.
        arguments?.getSerializable(PopupConstants.dataKey)?.let {
            if (it is PopupBannerItem.Data) {
                data = it
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.hh_home_fragment_popup_h5, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        layoutWebView = view.findViewById(R.id.layout_web_view)
        ivLoading = view.findViewById(R.id.iv_loading)
        // The width is 80% of the physical screen width, so a 1080 px screen gives 864 px. The
        // height follows the ratio, so a ratio of 1.25 gives 1080 px.
        val width = (Resources.getSystem().displayMetrics.widthPixels * 0.8f).toInt()
        val webContainer = view.findViewById<FrameLayout>(R.id.web_container)
        webContainer.layoutParams.width = width
        webContainer.layoutParams.height = (width * data.ratio).toInt()
        // Changing layoutParams in place does not trigger a relayout on its own, so a layout pass
        // is requested.
        webContainer.requestLayout()
        val webView = getWebView()
        webView?.setNeedShowProgressBar(false)
        webView?.setBackgroundColor(Color.TRANSPARENT)
        webView?.background?.alpha = 0
        // The URL is loaded half a second after view setup. If the inner webView is null, nothing
        // loads.
        webView?.postDelayed({
            webView.webView?.loadUrl(data.url)
        }, 500L)
        // Clicking the placeholder records the click. With a jump URL it opens that page and
        // closes all popups 300 ms later; otherwise it closes only this banner.
        view.findViewById<View>(R.id.view_placeholder).setOnClickListener {
            TrackUtil.sendEvent(data.eventCode, "")
            AdTrackHelper.doSendAdReq(data.clickUrl)
            data.jumpUrl?.let { jumpUrl ->
                H5Router.getInstance().open(requireContext(), jumpUrl)
                getWebView()?.postDelayed({
                    closeAll()
                }, 300L)
                // Returning here skips the single close below, so the jump path only triggers
                // closeAll.
                return@setOnClickListener
            }
            close()
        }
        // The close button closes this banner through onClickBanner and then reports the close
        // URL.
        view.findViewById<AppCompatImageView>(R.id.iv_close).setOnClickListener {
            onClickBanner()
            AdTrackHelper.doSendAdReq(data.closeUrl)
        }
    }

    override fun onPageFinished(url: String?) {
        super.onPageFinished(url)
        // Reveals the web content and hides the loading image once the page has loaded.
        layoutWebView.visibility = View.VISIBLE
        ivLoading.visibility = View.GONE
    }

    override fun onReceiveError(url: String?, errorCode: Int, description: String?) {
        super.onReceiveError(url, errorCode, description)
        // A load error removes this banner through the listener.
        close()
    }

    override fun onResume() {
        super.onResume()
        // Reports exposure on every resume, so coming back to this screen sends it again.
        AdTrackHelper.doSendAdReq(data.exposeUrl)
    }

}
