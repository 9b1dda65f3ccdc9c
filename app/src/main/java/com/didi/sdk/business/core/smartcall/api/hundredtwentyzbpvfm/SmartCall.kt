/*
 * Holds the process-wide smart-call callbacks. initialize copies the view, the status uploader and
 * the notification opener out of a SmartCallConfig. The getters hand them back, each returning
 * null until initialize has run, and a later initialize replaces all three.
 */
package com.didi.sdk.business.core.smartcall.api.hundredtwentyzbpvfm

import com.didi.sdk.business.core.smartcall.api.config.ICreateSmartCallView
import com.didi.sdk.business.core.smartcall.api.config.IUploadCallStatus
import com.didi.sdk.business.core.smartcall.api.config.SmartCallConfig

import kotlin.jvm.JvmStatic

object SmartCall {

    private var callStatus: IUploadCallStatus? = null

    // 核心View，接入方必须提供
    private var smartView: ICreateSmartCallView? = null

    private var openNotification: IOpenNotification? = null

    @JvmStatic
    fun getInstance(): SmartCall = this

    fun initialize(config: SmartCallConfig) {

        if (config.smartView == null) {
            // require throws IllegalArgumentException with this message when no view is given,
            // before any field is assigned, so a failed call leaves the earlier values in place.
            require(config.smartView != null) { "[来电提醒]: 请提供View！" }
        }
        smartView = config.smartView
        callStatus = config.callStatus
        openNotification = config.openNotification
    }


    fun getCallStatus(): IUploadCallStatus? {
        return callStatus
    }

    fun getSmartView(): ICreateSmartCallView? {
        return smartView
    }

    fun getOpenNotification(): IOpenNotification? {
        return openNotification
    }
}
