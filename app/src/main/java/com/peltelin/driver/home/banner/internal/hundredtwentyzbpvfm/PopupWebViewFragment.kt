/*
 * Shows one popup banner as a web page in a sized container, with click-through, close and
 * tracking. newInstance packs the banner Data into the arguments, and onCreate reads it into
 * mData, which every later callback uses. onViewCreated sizes the container, loads the url after a
 * delay and wires both buttons. A finished page replaces the loading image, a load error closes
 * the popup, and each resume sends the impression trackers.
 */
package com.peltelin.driver.home.banner.internal.hundredtwentyzbpvfm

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
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.R
import com.peltelin.driver.home.banner.internal.fragment.PopupBannerItemFragment
import com.peltelin.driver.home.banner.model.PopupBannerItem
import com.peltelin.driver.splash.api.AdTrackHelper
import com.peltelin.driver.util.TrackUtil

open class PopupWebViewFragment : PopupBannerItemFragment() {

    private lateinit var ivLoading: ImageView
    private lateinit var layoutWebView: FrameLayout
    private lateinit var mData: PopupBannerItem.Data

    companion object {
        /**
         * Title bar and back navigation are both switched off, and the url is also stored under
         * its own key.
         */
        fun newInstance(data: PopupBannerItem.Data): PopupWebViewFragment {
            val args = Bundle().apply {
                putSerializable(KEY_DATA, data)
                putBoolean("webview_has_title_bar", false)
                putBoolean("webview_has_go_back", false)
                putString("webview_url", data.url)
            }
            val fragment = PopupWebViewFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (arguments?.getSerializable(KEY_DATA) as? PopupBannerItem.Data)?.let {
            mData = it
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.hh_main_fragment_popup_h5, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        layoutWebView = view.findViewById(R.id.layout_web_view)
        ivLoading = view.findViewById(R.id.iv_loading)
        // The container takes 80% of the screen width; its height follows the data's ratio
        val width = (Resources.getSystem().displayMetrics.widthPixels * 0.8f).toInt()
        val weView: FrameLayout = requireView().findViewById(R.id.web_container)
        weView.layoutParams.let {
            it.width = width
            // Example: on a 1080-pixel-wide screen the width is 864, and a ratio of 1.5 gives a
            // height of 1296.
            it.height = (width * mData.h5DisplayRatio).toInt()
        }
        weView.requestLayout()
        // A null webView skips both the transparent styling and the delayed load.
        webView?.run {
            setBackgroundColor(Color.TRANSPARENT)
            background?.alpha = 0
            postDelayed({
                loadUrl(mData.url)
            }, 500)
        }

        requireView().findViewById<View>(R.id.view_placeholder).setOnClickListener {
            TrackUtil.trackClick("", mData.id)
            AdTrackHelper.doSendReq(mData.clickTracks)
            // With a target link, the page opens and all banners close 300 ms later; with no link,
            // only this banner closes.
            val url = mData.toPageLink
            if (url != null) {
                H5Router.getInstance().openUrl(requireContext(), url)
                webView?.postDelayed({ closeAll() }, 300)
            } else {
                close()
            }
        }
        requireView().findViewById<AppCompatImageView>(R.id.iv_close).setOnClickListener {
            onClickBanner()
            AdTrackHelper.doSendReq(mData.closeTracks)
        }

        val tvPopupSource = view.findViewById<KfTextView>(R.id.tv_popup_source)
        // Only an empty non-null string hides the source label; a null value leaves it visible
        // with its text set to null.
        if (mData.zxActMainPart?.isEmpty() == true) {
            tvPopupSource.visibility = View.GONE
        } else {
            tvPopupSource.visibility = View.VISIBLE
            tvPopupSource.text = mData.zxActMainPart
        }
    }

    override fun onPageFinished(url: String?) {
        super.onPageFinished(url)
        layoutWebView.visibility = View.VISIBLE
        ivLoading.visibility = View.GONE
    }

    override fun onReceiveError(url: String?, errorCode: Int, description: String?) {
        super.onReceiveError(url, errorCode, description)
        close()
    }

    /**
     * Hands mData to the parent class; throws if onCreate found no Data.
     */
    override fun getData(): PopupBannerItem.Data {
        return mData
    }

    override fun onResume() {
        super.onResume()
        // Impression trackers are sent on every resume, so returning to this screen sends them
        // again.
        AdTrackHelper.doSendReq(mData.impTracks)
    }

}
