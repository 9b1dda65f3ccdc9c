/*
 * A stateless singleton that bolds a (start, end) range through applyBoldStyle and can be passed
 * anywhere a Function3 span step is expected.
 */
package com.didi.sdk.tools.utils

import android.text.SpannableString

internal object SymbolDefaultSpanFunction : Function3<SpannableString, Int, Int, SpannableString> {
    override fun invoke(
        srcSpanNoEmpty: SpannableString,
        startIndex: Int,
        endIndex: Int
    ): SpannableString {
        return srcSpanNoEmpty.applyBoldStyle(startIndex, endIndex)
    }

}
