package com.didi.sdk.business.core.broadorder.view.util

import android.content.Context
import com.didi.sdk.business.core.broadorder.R

/** The default texts of the dialog of a grab lost to another driver. */
object StriveStrings {
    fun getTtsSuffix(context: Context): String = context.getString(R.string.hh_broadorder_strive_failed_tts)

    fun getTitleSuffix(context: Context): String = context.getString(R.string.hh_broadorder_strive_failed_title)

    fun getContentSuffix(context: Context): String = context.getString(R.string.hh_broadorder_strive_failed_content)
}
