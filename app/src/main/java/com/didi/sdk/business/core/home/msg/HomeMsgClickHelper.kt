package com.didi.sdk.business.core.home.msg

import android.content.Context
import com.didi.sdk.business.api.H5Router

/** Opens where a home message's card leads: its bottom bar (1), its button (2) or the card itself (3). */
object HomeMsgClickHelper {
    @JvmStatic
    fun handleClick(context: Context, msg: HHHomeMsg, type: Int) {
        val url = when (type) {
            1 -> msg.mBottom?.mUrl ?: msg.mActionButton?.mUrl
            2 -> msg.mActionButton?.mUrl
            else -> msg.mUrl
        }
        if (!url.isNullOrEmpty()) {
            H5Router.getInstance().openUrl(context, url)
        }
    }
}
