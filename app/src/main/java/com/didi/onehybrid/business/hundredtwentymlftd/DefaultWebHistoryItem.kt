/*
 * Wraps a platform WebHistoryItem behind IWebHistoryItem, forwarding favicon, URLs and title to it
 * on each call; getOriginEntity hands back the wrapped platform item itself.
 */
package com.didi.onehybrid.business.hundredtwentymlftd

import android.graphics.Bitmap
import android.webkit.WebHistoryItem

import com.didi.onehybrid.api.wrapper.IWebHistoryItem

class DefaultWebHistoryItem(private val delegate: WebHistoryItem) : IWebHistoryItem {
    override fun getOriginEntity(): Any? {
        return delegate;
    }

    override fun getFavicon(): Bitmap? {
        return delegate.favicon
    }

    override fun getOriginalUrl(): String? {
        return delegate.originalUrl
    }

    override fun getTitle(): String? {
        return delegate.title
    }

    override fun getUrl(): String? {
        return delegate.url
    }

}
