/*
 * Shows one popup banner as a tappable image with a close button and an optional source label.
 * newInstance puts the data into the arguments, onCreate restores it into mData, and onViewCreated
 * loads the image with Glide and wires taps to the router and to the close helpers of
 * PopupBannerItemFragment. Tracking fires on a missing URL or a failed load, on taps, and on every
 * resume.
 */
package com.peltelin.driver.home.banner.internal.fragment

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.didi.sdk.business.api.H5Router
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.R
import com.peltelin.driver.home.banner.model.PopupBannerItem
import com.peltelin.driver.splash.api.AdTrackHelper
import com.peltelin.driver.util.TrackUtil

class ImageFragment : PopupBannerItemFragment() {

    private lateinit var mData: PopupBannerItem.Data

    companion object {
        fun newInstance(data: PopupBannerItem.Data): ImageFragment {
            val args = Bundle()
            args.putSerializable("key_data", data)
            val fragment = ImageFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getData(): PopupBannerItem.Data {
        return mData
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mData is filled only from the "key_data" argument that newInstance writes, so instances
        // must come from newInstance before any view or resume code reads mData.
        val data = arguments?.getSerializable("key_data") as? PopupBannerItem.Data
        if (data != null) {
            mData = data
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.hh_main_fragment_popup_image, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        var imageView = view.findViewById<ImageView>(R.id.image_view)
        // An empty URL skips loading and reports the same error event that a failed load reports.
        if (!StringUtils.isEmpty(mData.url)) {
            Glide.with(view.context)
                .asDrawable()
                .load(mData.url)
                .listener(object : RequestListener<Drawable> {
                    // Returning false leaves the result to Glide, so it still sets the drawable
                    // into imageView.
                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        return false
                    }

                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        TrackUtil.trackError("d_swan_popup", 1, mData.id)
                        return false
                    }
                })
                .into(imageView)
        } else {
            TrackUtil.trackError("d_swan_popup", 1, mData.id)
        }

        // With a link, the page opens, click trackers are sent and every popup is dismissed 300 ms
        // later; without a link, only this popup closes through close().
        imageView.setOnClickListener({ v ->
            TrackUtil.trackClick("", mData.id)
            if (mData.toPageLink != null) {
                H5Router.getInstance().openUrl(v.context, mData.toPageLink!!)
                AdTrackHelper.doSendReq(mData.clickTracks)
                // 跳转后延迟关闭全部弹窗
                imageView.postDelayed(
                    {
                        closeAll()
                    }, 300
                )
            } else {
                close()
            }
        })

        var ivClose = view.findViewById<ImageView>(R.id.iv_close)
        // onClickBanner records the close and notifies the listener before the close trackers are
        // sent.
        ivClose.setOnClickListener {
            onClickBanner()
            AdTrackHelper.doSendReq(mData.closeTracks)
        }

        var tvSource = view.findViewById<KfTextView>(R.id.tv_popup_source)
        // Only an empty string hides the label; for null the comparison is false, so the label
        // stays visible and gets null text.
        if (mData.zxActMainPart?.isEmpty() == true) {
            tvSource.visibility = View.GONE
        } else {
            tvSource.visibility = View.VISIBLE
            tvSource.text = mData.zxActMainPart
        }
    }

    override fun onResume() {
        super.onResume()
        // super.onResume records the show event first, then the impression trackers go out on each
        // resume.
        AdTrackHelper.doSendReq(mData.impTracks)
    }

}
