package com.didi.sdk.foundation.tools

import android.content.Context
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.DriverInfoServiceProvider
import com.didi.sdk.business.api.LogService

/**
 * TTS跨组件接口层
 */
class SpiDepsApi {
    companion object {


        @JvmStatic
        fun getAppContext(): Context = ContextProviderService.getInstance().appContext;


        @JvmStatic
        fun addLoginStateChangedListener(listener: DriverInfoServiceProvider.LoginStateChangedListener) {
            DriverInfoService.getInstance().addLoginStateChangedListener(listener)
        }

        @JvmStatic
        fun logDebug(msg: String?, throwable: Throwable? = null) {
            LogService.getInstance().debug(msg);
        }

        @JvmStatic
        fun logWarning(msg: String?, throwable: Throwable? = null){
            LogService.getInstance().warn(msg,throwable)
        }
    }
}
