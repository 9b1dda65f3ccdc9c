/*
 * Same behavior as SymbolSizeDpSpanFunction: the stored size and isDp flag are applied to the
 * given range.
 */
package com.didi.sdk.tools.utils

import android.text.SpannableString

internal class SymbolSizeDpSpanWrapper constructor(private val symbolFontSize:Int, private val isDp:Boolean):
    Function3<SpannableString, Int, Int, SpannableString> {
    override fun invoke(srcSpanNoEmpty: SpannableString, startIndex: Int, endIndex: Int): SpannableString {
        // Returns the helper's result directly.
        return srcSpanNoEmpty.applyFontSizeStyle(startIndex, endIndex, symbolFontSize, isDp)
    }
}
