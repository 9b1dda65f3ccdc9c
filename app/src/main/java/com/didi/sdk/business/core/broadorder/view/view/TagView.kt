/*
 * Renders a rounded tag chip from an ITag: an optional network icon, colored text, and a
 * left-to-right gradient background. The layout is inflated once into this FrameLayout and its
 * three children are cached. As a result, update can be called again to rebind the same view to
 * another tag.
 */
package com.didi.sdk.business.core.broadorder.view.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.core.broadorder.R
import com.didi.sdk.foundation.tools.UiUtils
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.tools.widgets.NetImageView
import com.didi.sdk.tools.widgets.tag.ITag

/**
 * @Description: 全网推单通用标签view,文本推荐使用kfTextview
 */

class TagView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Both values are in dp and are converted to pixels with UiUtils at each use.
     */
    companion object {
        private const val DP_RADIUS = 20f
        private const val TEXT_LEFT_PADDING = 8f
    }

    private lateinit var mLlContainer: LinearLayout
    private lateinit var mIvIcon: NetImageView
    private lateinit var mTvTip: KfTextView

    /**
     * Runs after the FrameLayout constructor, so the lateinit child views are set before any
     * update call.
     */
    init {
        initView(context)
    }

    private fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.hh_broadorder_layout_main_module_tag_info_view, this).run {
            mLlContainer = findViewById(R.id.ll_container)
            mIvIcon = findViewById(R.id.iv_icon)
            mTvTip = findViewById(R.id.tv_tip)
        }
    }

    fun update(tag: ITag) {
        mTvTip.text = tag.optText()
        mTvTip.setTextColor(UiUtils.parseColor(tag.optTextColor(), R.color.color_white))

        // With an icon URL, the text padding is cleared. Without one, the icon is hidden and the
        // text gets an 8 dp left inset instead.
        if (!StringUtils.isEmpty(tag.optIconUrl())) {
            mTvTip.setPadding(0, 0, 0, 0)
            mIvIcon.visibility = View.VISIBLE
            mIvIcon.loadImage(tag.optIconUrl())
        } else {
            mIvIcon.visibility = View.GONE
            mTvTip.setPadding(UiUtils.toPxInt(TEXT_LEFT_PADDING), 0, 0, 0)
        }

        // When the tag gives no background colors, a one-element array holding the theme highlight
        // color is used.
        val cls = tag.optBackgroundColors() ?:
        arrayOf(com.didi.sdk.business.api.ThemeConfig.getInstance().highlightColor)
        val gradientDrawable = GradientDrawable()
        // All four corner radii use the same 20 dp value.
        mLlContainer.background = UiUtils.applyGradient(
                gradientDrawable,
                cls.asList(),
                GradientDrawable.Orientation.LEFT_RIGHT,
                UiUtils.toPxFloat(DP_RADIUS),
                UiUtils.toPxFloat(DP_RADIUS),
                UiUtils.toPxFloat(DP_RADIUS),
                UiUtils.toPxFloat(DP_RADIUS)
        )
    }

    /**
     * Returns this view for every cluster search, whatever the direction.
     */
    override fun keyboardNavigationClusterSearch(currentCluster: View?, direction: Int): View {
        return this
    }

}
