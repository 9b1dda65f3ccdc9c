/*
 * Wraps a platform WebBackForwardList behind IWebBackForwardList. Size, index and items are read
 * from the wrapped list on each call, and every returned WebHistoryItem gets a new
 * DefaultWebHistoryItem wrapper.
 */
package com.didi.onehybrid.business.hundredtwentymlftd

import android.webkit.WebBackForwardList

import com.didi.onehybrid.api.wrapper.IWebBackForwardList
import com.didi.onehybrid.api.wrapper.IWebHistoryItem

class DefaultWebBackForwardList(private val delegate: WebBackForwardList) :
    IWebBackForwardList {
    override fun getSize(): Int {
        return delegate.size
    }

    override fun getCurrentIndex(): Int {
        return delegate.currentIndex
    }

    override fun getCurrentItem(): IWebHistoryItem? {
        val currentItem = delegate.currentItem
        // A missing item yields null instead of a wrapper, since DefaultWebHistoryItem takes a
        // non-null item.
        if(currentItem==null){
            return null;
        }
        return DefaultWebHistoryItem(currentItem)
    }

    override fun getItemAtIndex(index: Int): IWebHistoryItem? {
        val itemAtIndex = delegate.getItemAtIndex(index)
        if(itemAtIndex==null){
            return null;
        }
        return DefaultWebHistoryItem(itemAtIndex)
    }

    override fun getOriginEntity(): Any? {
        return delegate;
    }
}
