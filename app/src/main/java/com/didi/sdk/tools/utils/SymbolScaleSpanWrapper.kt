/*
 * Holds one scale factor and applies it to the requested range of a SpannableString through
 * applyScaleStyle.
 */
package com.didi.sdk.tools.utils

import android.text.SpannableString

internal class SymbolScaleSpanWrapper constructor(private val symbolScale:Float):
    Function3<SpannableString, Int, Int, SpannableString> {

    override fun invoke(
        srcSpanNoEmpty: SpannableString,
        startIndex: Int,
        endIndex: Int
    ): SpannableString {
        // The factor is fixed for each instance.
        return srcSpanNoEmpty.applyScaleStyle(startIndex, endIndex, symbolScale)
    }

}
