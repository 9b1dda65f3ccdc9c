/*
 * Base for popup banner pages: subclasses supply data through getData(), and the helpers forward
 * close requests to the listener set by registerEventListener. Without a listener, the helpers
 * notify nothing.
 */
package com.peltelin.driver.home.banner.internal.fragment

import com.didi.sdk.foundation.hybrid.view.HybridFragment
import com.peltelin.driver.home.banner.internal.ChildBannerEventListener
import com.peltelin.driver.home.banner.model.PopupBannerItem
import com.peltelin.driver.util.TrackUtil

/**
 * 抽象类，用于规范 PopupItemFragement 的接口
 */
abstract class PopupBannerItemFragment : HybridFragment() {

    private var mEventListener: ChildBannerEventListener? = null

    /**
     * 子类实现，返回当前的弹窗数据
     */
    abstract fun getData(): PopupBannerItem.Data

    internal fun registerEventListener(listener: ChildBannerEventListener) {
        this.mEventListener = listener
    }

    protected fun close() {
        this.mEventListener?.onClose(this.getData())
    }

    protected fun closeAll() {
        this.mEventListener?.closeAll()
    }

    protected fun onClickBanner() {
        TrackUtil.trackClose("", this.getData().id)
        this.mEventListener?.onClose(getData())
    }

    /**
     * This records a show event for the current data's id on every resume, not only the first.
     */
    override fun onResume() {
        super.onResume()
        TrackUtil.trackShow("", this.getData().id)
    }
}
