/*
 * Same shape as SymbolColorSpanFunction: one stored color is applied over the given range of a
 * SpannableString.
 */
package com.didi.sdk.tools.utils

import android.text.SpannableString

internal class SymbolColorSpanWrapper constructor(private val color:Int):
    Function3<SpannableString, Int, Int, SpannableString> {

    override fun invoke(
        srcSpanNoEmpty: SpannableString,
        startIndex: Int,
        endIndex: Int
    ): SpannableString {
        // Returns whatever applyHighLightStyle returns.
        return srcSpanNoEmpty.applyHighLightStyle(startIndex, endIndex, color)
    }

}
