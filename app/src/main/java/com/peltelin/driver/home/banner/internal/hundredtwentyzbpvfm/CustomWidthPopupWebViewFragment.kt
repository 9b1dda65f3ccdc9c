/*
 * Shows a web page in a popup whose content area spans the screen width minus a small margin, with
 * its height set from the banner's display ratio. newInstance packs the banner data and URL into
 * the arguments, with the title bar and go-back turned off. onViewCreated then adjusts the views
 * built by the parent class: it gives the close icon a fixed square size, hides the placeholder
 * and resizes the web container.
 */
package com.peltelin.driver.home.banner.internal.hundredtwentyzbpvfm

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView

import com.didi.sdk.foundation.tools.ResourceUtils
import com.peltelin.driver.R
import com.peltelin.driver.home.banner.model.PopupBannerItem

class CustomWidthPopupWebViewFragment : PopupWebViewFragment() {
    companion object {
        fun newInstance(data: PopupBannerItem.Data): CustomWidthPopupWebViewFragment {
            val bundle = Bundle()
            bundle.putSerializable("key_data", data)
            bundle.putBoolean("webview_has_title_bar", false)
            bundle.putBoolean("webview_has_go_back", false)
            bundle.putString("webview_url", data.url)
            val fragment = CustomWidthPopupWebViewFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The parent must build the view first, so that requireView returns the layout whose
        // children are changed below.
        super.onViewCreated(view, savedInstanceState)

        val ivClose = requireView().findViewById<AppCompatImageView>(R.id.iv_close)
        val closeLp = LinearLayout.LayoutParams(
            ResourceUtils.getDimensionPixelSize(R.dimen._36_dp),
            ResourceUtils.getDimensionPixelSize(R.dimen._36_dp)
        )
        closeLp.setMargins(0, ResourceUtils.getDimensionPixelSize(R.dimen._5_dp), 0, 0)
        ivClose.layoutParams = closeLp

        val viewPlaceholder = requireView().findViewById<View>(R.id.view_placeholder)
        viewPlaceholder.visibility = View.GONE

        // Example: with a screen 1080 px wide and _10_dp at 30 px, the width is 1050; a ratio of
        // 1.2 gives a height of 1260, and toInt truncates any fraction.
        val widthPixels = Resources.getSystem().displayMetrics.widthPixels -
                ResourceUtils.getDimensionPixelSize(R.dimen._10_dp)

        val webContainer = requireView().findViewById<FrameLayout>(R.id.web_container)
        webContainer.layoutParams.width = widthPixels
        webContainer.layoutParams.height =
            (widthPixels * getData().h5DisplayRatio).toInt()

        // The width and height fields were changed in place instead of assigning new params, so a
        // layout pass has to be requested by hand.
        webContainer.requestLayout()
    }
}
