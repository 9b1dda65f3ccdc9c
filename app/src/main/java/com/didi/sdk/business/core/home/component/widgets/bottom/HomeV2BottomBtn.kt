/*
 * A custom button that lays out an icon above a text label, centred horizontally. It inflates its
 * own child layout, sets its padding and fills the icon and label from the HHHomeBottomBtn XML
 * attributes; refresh can replace both later.
 */
package com.didi.sdk.business.core.home.component.widgets.bottom

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.didi.sdk.business.core.home.R
import com.didi.sdk.foundation.tools.ResourceUtils
import kotlinx.android.synthetic.main.hh_home_layout_home_v2_bottom_btn.*

open class HomeV2BottomBtn @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {


    init {
        LayoutInflater.from(context).inflate(R.layout.hh_home_layout_home_v2_bottom_btn, this, true)
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        // Only left, right and bottom padding are set to the same dimension; the top keeps
        // whatever padding the view already had.
        setPadding(ResourceUtils.getDimensionPixelSize(R.dimen._6_dp), paddingTop,
                ResourceUtils.getDimensionPixelSize(R.dimen._6_dp),
                ResourceUtils.getDimensionPixelSize(R.dimen._6_dp))

        val attrArray = context.obtainStyledAttributes(attrs, R.styleable.HHHomeBottomBtn)
        val iconRes = attrArray.getResourceId(R.styleable.HHHomeBottomBtn_HHHomeBottomBtn_icon, 0)
        // If the attribute is missing, getString returns null and orEmpty turns it into "", so
        // refresh always gets a non-null label.
        val desc = attrArray.getString(R.styleable.HHHomeBottomBtn_HHHomeBottomBtn_desc).orEmpty()
        refresh(iconRes, desc)
        attrArray.recycle()
    }

    // The synthetic view references point to children added by the inflate in init, so refresh can
    // only work once init has run.
    fun refresh(iconResId: Int, desc: String) {
        home_v2_icon.setImageResource(iconResId)
        home_v2_desc.text = desc
    }
}
