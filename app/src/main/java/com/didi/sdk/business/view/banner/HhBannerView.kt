package com.didi.sdk.business.view.banner

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.didi.sdk.tools.widgets.NetImageView
import com.youth.banner.listener.OnBannerListener

/**
 * A row of banner images, each an item the banner listener gets on its click. (The youth Banner carousel needs
 * ViewPager2, which the build does not have.)
 */
class HhBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    /** An item of the banner: the image it shows. */
    interface BannerItemData {
        val imageUrl: String?
    }

    private var listener: OnBannerListener<BannerItemData>? = null

    fun setOnBannerListener(listener: OnBannerListener<BannerItemData>) {
        this.listener = listener
    }

    fun setData(items: List<BannerItemData>) {
        removeAllViews()
        items.forEachIndexed { position, item ->
            addView(NetImageView(context).apply {
                scaleType = android.widget.ImageView.ScaleType.CENTER_CROP
                loadImage(item.imageUrl)
                setOnClickListener { listener?.OnBannerClick(item, position) }
            }, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
    }
}
