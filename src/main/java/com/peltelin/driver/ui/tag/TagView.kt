/*
 * Shows one ITag as a pill: its text and text colour, an optional icon loaded from a URL, and a
 * rounded left-to-right gradient background. The child views are bound once during construction,
 * so `update` can run at any time afterwards. Each `update` call sets the text, icon, padding and
 * background again from the tag it is given.
 */
package com.peltelin.driver.ui.tag

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.foundation.tools.DisplayUtils
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.tools.widgets.NetImageView
import com.didi.sdk.tools.widgets.tag.ITag
import com.peltelin.driver.R

class TagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var mLlContainer: LinearLayout
    private lateinit var mIvIcon: NetImageView
    private lateinit var mTvTip: KfTextView

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        // Because attachToRoot is true, the layout's views are added under this FrameLayout, and
        // the lookups below search that subtree.
        val view = LayoutInflater.from(context).inflate(
            R.layout.hh_main_layout_main_module_tag_info_view,
            this,
            true
        )
        mLlContainer = view.findViewById(R.id.ll_container)
        mIvIcon = view.findViewById(R.id.iv_icon)
        mTvTip = view.findViewById(R.id.tv_tip)
    }

    fun update(tag: ITag) {
        mTvTip.text = tag.optText()
        // `R.color.color_white` is passed as the default colour when asking for the tag's text
        // colour.
        mTvTip.setTextColor(
            DisplayUtils.colorOrDefault(
                tag.optTextColor(),
                R.color.color_white
            )
        )

        // 设置图标
        if (!StringUtils.isEmpty(tag.optIconUrl())) {
            // Both branches set padding and visibility, so a reused view drops the previous tag's
            // layout.
            mTvTip.setPadding(0, 0, 0, 0)
            mIvIcon.visibility = VISIBLE
            mIvIcon.load(tag.optIconUrl())
        } else {
            mIvIcon.visibility = GONE
            mTvTip.setPadding(DisplayUtils.dpInt(TEXT_LEFT_PADDING), 0, 0, 0)
        }

        // 设置背景
        val backgrounds = tag.optBackgroundColors()
            ?: arrayOf(AppInfoService.getInstance().primaryColorStr)
        // If the tag has no background colours, the app's single primary colour is used. All four
        // corners get a 20dp radius.
        mLlContainer.background = DisplayUtils.buildGradient(
            GradientDrawable(),
            backgrounds.asList(),
            GradientDrawable.Orientation.LEFT_RIGHT,
            DisplayUtils.dpFloat(DP_RADIUS),
            DisplayUtils.dpFloat(DP_RADIUS),
            DisplayUtils.dpFloat(DP_RADIUS),
            DisplayUtils.dpFloat(DP_RADIUS)
        )
    }

    companion object {
        private const val DP_RADIUS = 20f
        private const val TEXT_LEFT_PADDING = 8f
    }
}
