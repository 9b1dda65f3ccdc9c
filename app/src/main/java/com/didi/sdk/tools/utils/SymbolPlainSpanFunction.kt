/*
 * Singleton Function3 that passes the given SpannableString and its start and end indices to
 * applyBoldStyle and returns that call's result.
 */
package com.didi.sdk.tools.utils

import android.text.SpannableString

internal object SymbolPlainSpanFunction : Function3<SpannableString, Int, Int, SpannableString> {
    override fun invoke(
        srcSpanNoEmpty: SpannableString,
        startIndex: Int,
        endIndex: Int
    ): SpannableString {
        return srcSpanNoEmpty.applyBoldStyle(startIndex, endIndex)
    }

}
