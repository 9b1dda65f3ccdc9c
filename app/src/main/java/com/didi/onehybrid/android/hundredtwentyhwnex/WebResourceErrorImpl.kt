/*
 * Reads the error code and description from the wrapped platform error, returning -1 and null when
 * there is none; origin is private, so callers reach it only through getOriginEntity.
 */
package com.didi.onehybrid.android.hundredtwentyhwnex

import android.webkit.WebResourceError
import com.didi.onehybrid.api.wrapper.IWebResourceError

class WebResourceErrorImpl(private val origin: WebResourceError?): IWebResourceError {

    override fun getErrorCode(): Int = origin?.errorCode ?: -1

    override fun getDescription(): CharSequence? = origin?.description

    override fun getOriginEntity(): Any? = origin
}
