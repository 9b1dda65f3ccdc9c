/*
 * Turns on a grey display style from a stored flag: init applies it app-wide when the flag is
 * already set and asks the business request to refresh the flag, and hookActivity checks storage
 * again for each activity; init must run first.
 */
package com.didi.sdk.tools.widgets.graystyle

import android.app.Activity
import android.app.Application
import com.didi.sdk.tools.widgets.graystyle.flag.FlagRequest as GreyStyleFlagRequest
import com.didi.sdk.tools.widgets.graystyle.storage.GreyStyleFlagStorage
import com.didi.sdk.tools.widgets.graystyle.strategy.normal.NormalGreyStyleStrategy

/**
 * Describe : 灰色效果管理
 *
 */
object GreyStyleManager {
    private val mStyleStrategy: GreyStyleStrategy by lazy { getGreyStyleStrategy() }
    private fun getGreyStyleStrategy(): NormalGreyStyleStrategy = NormalGreyStyleStrategy()
    private var mBizStorage: GreyStyleFlagStorage? = null

    @JvmStatic
    fun init(
        app: Application, bizRequest: GreyStyleFlagRequest,
        bizStorage: GreyStyleFlagStorage, whitePage: List<String>
    ) {
        // Returning here leaves mBizStorage null, so every later hookActivity call does nothing.
        if (whitePage.isEmpty()) {
            return
        }
        mStyleStrategy.whitePage = whitePage
        mBizStorage = bizStorage
        // 读取本地存储
        if (bizStorage.isGreyStyleEnabled()) {
            mStyleStrategy.apply(app)
        }
        // 请求业务方
        bizRequest.request(object : GreyStyleFlagRequest.Callback2 {
            // The callbacks only write storage: app-wide apply waits for the next init, but
            // hookActivity reads the new value at once.
            override fun onNeedApplyGreyStyle() {
                bizStorage.setGreyStyleEnabled(true)
            }

            override fun onNoNeedApplyGreyStyle() {
                bizStorage.setGreyStyleEnabled(false)
            }
        })
    }

    @JvmStatic
    fun hookActivity(activity: Activity) {
        mBizStorage?.run {
            if (isGreyStyleEnabled()) {
                mStyleStrategy.hookActivity(activity)
            }
        }
    }
}
