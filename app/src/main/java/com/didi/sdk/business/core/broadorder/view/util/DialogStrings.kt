package com.didi.sdk.business.core.broadorder.view.util

import android.content.Context
import com.didi.sdk.business.core.broadorder.R

/** The default texts of the dialog of an order canceled before it was won. */
object DialogStrings {
    fun getTtsSuffix(context: Context): String = context.getString(R.string.hh_broadorder_order_canceled_tts)

    fun getTitleSuffix(context: Context): String = context.getString(R.string.hh_broadorder_order_canceled_title)

    fun getContentSuffix(context: Context): String = context.getString(R.string.hh_broadorder_order_canceled_content)
}
