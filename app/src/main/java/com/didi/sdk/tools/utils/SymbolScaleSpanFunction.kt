/*
 * Function3 that holds a fixed scale factor; each invoke hands the span, the start and end indices
 * and that factor to applyScaleStyle, returning its result.
 */
package com.didi.sdk.tools.utils

import android.text.SpannableString

internal class SymbolScaleSpanFunction constructor(private val symbolScale:Float):
    Function3<SpannableString, Int, Int, SpannableString> {

    override fun invoke(
        srcSpanNoEmpty: SpannableString,
        startIndex: Int,
        endIndex: Int
    ): SpannableString {
        return srcSpanNoEmpty.applyScaleStyle(startIndex, endIndex, symbolScale)
    }

}
