package com.peltelin.driver.home.component.mainview.widgets.msg

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The red dot on the title bar's message-centre button: shown while there are unread messages. */
class HomeMsgRedDotView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    init {
        setBackgroundResource(com.peltelin.driver.R.drawable.hh_main_shape_home_msg_red_dot)
    }
}
