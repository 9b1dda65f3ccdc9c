/*
 * Shows a bubble popup below an anchor view, with an image and a shortened message; tapping the
 * bubble opens a URL through H5Router. show() inflates the layout once and rebuilds the
 * PopupWindow only when the text or URL changed. It then starts the image load, and the popup
 * appears only from the load callback, with the image hidden if loading fails. The offsets passed
 * to show() are kept in fields until innerShow() reads them.
 */
package com.didi.sdk.business.core.home.component.widgets.hundredtwentyydejbexd

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.didi.sdk.business.api.H5Router
import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.util.HomeTrackUtil
import com.didi.sdk.tools.imageloader.ImageLoader
import com.didi.sdk.tools.utils.DoubleClickUtil
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.tools.widgets.NetImageView

class TitleMsgGuidePop(private val anchorView: View) {

    private var netImageView: NetImageView? = null
    private var tvMsg: KfTextView? = null

    private var guidePop: PopupWindow? = null

    private var contentView: View? = null
    private var homeMsgPopView: View? = null

    private var context: Context = anchorView.context
    private var jumpUrl= ""
    private var bubbleText = ""

    /**
     * show() sets this when the text or URL differs from the previous call, buildGuidePop() reads
     * it to replace the window, and show() clears it afterwards.
     */
    private var needReInitGuidePop: Boolean = false
    private var posX: Int = 0
    private var posY: Int = 0

    fun show(imageUrl: String, jumpUrl: String, bubbleText: String, x: Int = 0, y: Int = 0) {
        this.posX = x
        this.posY = y

        if (guidePop == null) {
            initView()
        }

        // This compares against the previous call's values, so it must run before they are
        // overwritten below.
        if (this.bubbleText != bubbleText || this.jumpUrl != jumpUrl) {
            needReInitGuidePop = true
        }
        this.jumpUrl = jumpUrl
        this.bubbleText = bubbleText

        if (null == guidePop || needReInitGuidePop) {
            buildGuidePop()
            needReInitGuidePop = false
        }

        // The popup is only shown from these callbacks, so if no callback fires, nothing is
        // displayed.
        netImageView?.let {
            it.loadImage(
                imageUrl,
                listener = object : ImageLoader.Callback {
                    override fun onLoadFailed(): Boolean {
                        LogService.getInstance().info(
                            "TitleMsgGuidePop load guide pop onLoadFail, url=$imageUrl"
                        )
                        netImageView?.visibility = View.GONE
                        innerShow()
                        return false
                    }

                    override fun onLoadSuccess(drawable: Drawable?): Boolean {
                        netImageView?.visibility =  View.VISIBLE
                        innerShow()
                        return false
                    }
                }
            )
        }
    }

    fun hide() {
        if (null != guidePop && guidePop!!.isShowing) {
            guidePop?.dismiss()
        }
    }

    private fun cutText(title: String): String {
        // Keeps the first 11 characters and appends "...". A 15-character title becomes 11
        // characters plus the ellipsis; exactly 11 characters stays unchanged.
        return if (title.length > 11) { //标题字数过长的阶段处理
            title.substring(0, 11) + "..."
        } else {
            title
        };
    }

    private fun initView() {
        contentView = LayoutInflater.from(context).inflate(R.layout.hh_main_layout_home_msg_guide_pop, null)
        netImageView = contentView?.findViewById(R.id.niv_image)
        tvMsg = contentView?.findViewById(R.id.tv_msg)
        homeMsgPopView = contentView?.findViewById(R.id.home_msg_pop)
    }

    private fun buildGuidePop() {
        tvMsg?.text = cutText(bubbleText)
        homeMsgPopView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (DoubleClickUtil.isFastDoubleClick()) {
                    return;
                }
                H5Router.getInstance().openUrl(context, jumpUrl);
                HomeTrackUtil.trackClick();
            }
        })

        if (guidePop == null) {
            initGuidePop()
        }

        // When the content changed, the old window is dismissed and a new one is built around the
        // same contentView.
        if (needReInitGuidePop) {
            guidePop?.dismiss()
            initGuidePop()
        }
    }

    private fun initGuidePop() {
        // The window wraps its content, and outside touches are enabled so a tap elsewhere can
        // dismiss it.
        guidePop = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)
            .apply { isOutsideTouchable = true }
    }

    private fun innerShow() {
        val location = IntArray(2)
        anchorView.getLocationOnScreen(location)
        // posX and posY offset the popup from the anchor's bottom-left corner, and each call
        // records one show event.
        guidePop?.showAsDropDown(anchorView, posX, posY)
        HomeTrackUtil.trackShow()
    }

    companion object {
        private const val TAG = "TitleMsgGuidePop"
    }
}
