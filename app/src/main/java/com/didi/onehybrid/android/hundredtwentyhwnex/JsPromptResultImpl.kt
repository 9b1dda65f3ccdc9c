/*
 * Wraps a platform JavaScript prompt result so that a reply string can be confirmed; a null origin
 * ignores it.
 */
package com.didi.onehybrid.android.hundredtwentyhwnex

import android.webkit.JsPromptResult
import com.didi.onehybrid.api.wrapper.IJsPromptResult

class JsPromptResultImpl(val origin: JsPromptResult?): IJsPromptResult {
    override fun confirm(result: String?) {
        origin?.confirm(result)
    }

    override fun getOriginEntity(): Any? {
        return origin
    }

}
