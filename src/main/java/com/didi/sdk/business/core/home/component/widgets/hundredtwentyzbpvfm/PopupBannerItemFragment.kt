/*
 * Base hybrid fragment for popup banner items that passes close requests, carrying its own data,
 * or close-all requests to a registered listener. If no listener has been registered, these calls
 * do nothing. Subclasses supply the data that is passed on close.
 */
package com.didi.sdk.business.core.home.component.widgets.hundredtwentyzbpvfm

import com.didi.sdk.business.core.home.model.PopupBannerItem
import com.didi.sdk.foundation.hybrid.view.HybridFragment

abstract class PopupBannerItemFragment : HybridFragment() {

    private var eventListener: ChildBannerEventListener? = null

    internal fun registerEventListener(listener: ChildBannerEventListener) {
        eventListener = listener
    }

    abstract fun getData(): PopupBannerItem.Data

    override fun onResume() {
        super.onResume()
    }

    protected fun close() {
        eventListener?.close(getData())
    }

    protected fun closeAll() {
        eventListener?.closeAll()
    }

    protected fun onClickBanner() {
        eventListener?.close(getData())
    }
}
