/*
 * Sets up the Casper SDK at startup from a KfDynamicConfig. The engine environment is built first,
 * then the Hummer module is initialised and four handlers are registered against the classes they
 * serve. Old loader cache files are deleted in the background, and an activity listener is
 * attached when an application is present. The private preview helper builds its request model
 * inside a lambda that it hands to the downloader.
 */
package com.lorretro.libdynamic.casper.init

import android.app.Application
import android.content.Context
import android.util.SparseArray
import com.didi.casper.core.base.protocol.CasperProtocol
import com.didi.casper.core.base.protocol.CasperUiProtocol
import com.didi.casper.core.business.CACasperPreviewRequestModel
import com.didi.casper.core.business.CasperPreviewDownloader
import com.didi.casper.core.fragment.CasperFragment
import com.didi.casper.core.hundredtwentyydejbexd.CACasperSDKEngine
import com.didi.casper.core.loader.cache.CALoaderCache
import com.didi.casper.core.network.download.HttpHandler
import com.didi.casper.core.settings.CasperConfig as CasperContextConfig
import com.didi.casper.core.settings.NetConfig
import com.didi.casper.hummermodule.HummerModule
import com.lorretro.libdynamic.KfDynamicConfig
import com.lorretro.libdynamic.casper.CasperFragmentHandler
import com.lorretro.libdynamic.casper.CasperHttpHandler
import com.lorretro.libdynamic.casper.CasperProtocolImpl
import com.lorretro.libdynamic.casper.CasperUiProtocolImpl
import com.lorretro.libdynamic.hundredtwentyhwnex.OnBackgroundObserver as ActivityChangeListener
import com.lorretro.libdynamic.hundredtwentyhwnex.ActivityLifecycleManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Desc: 功卡sdk辅助类
 */
object CasperInitHelper {

    /**
     * 功卡SDK 初始化
     */
    @JvmStatic
    fun init(config: KfDynamicConfig) {
        // A missing casperConfig or casperHost becomes an empty host string. A null application
        // makes the cast to non-null Context throw.
        CACasperSDKEngine.initSDKEnvironmentWithConfig(CasperContextConfig(
            context = config.application as Context,
            netConfig = NetConfig(casperHost = config.casperConfig?.casperHost ?: ""),
        ))

        // 初始化HummerModule
        HummerModule().init()
        // 注册协议
        CACasperSDKEngine.registerHandler(CasperProtocolImpl(config), CasperProtocol::class.java)
        // Each implementation is paired with the class object passed second. The protocol and UI
        // handlers also receive the config.
        CACasperSDKEngine.registerHandler(CasperHttpHandler(), HttpHandler::class.java)
        CACasperSDKEngine.registerHandler(CasperFragmentHandler(), CasperFragment::class.java)
        CACasperSDKEngine.registerHandler(CasperUiProtocolImpl(config), CasperUiProtocol::class.java)
        // 初始化Loader下载文件的缓存数据
        GlobalScope.launch(Dispatchers.IO) {
            // This runs in GlobalScope on the IO dispatcher, so init returns without waiting and
            // nothing cancels the cleanup.
            CALoaderCache.deleteOldFiles()
        }
        // 监听activity回退前台事件
        config.application?.let { application ->
            ActivityLifecycleManager.init(application, object: ActivityChangeListener {
                override fun onActivityChanged(stack: SparseArray<String>, isBack: Boolean) {
                    if (!isBack) {
                        GlobalScope.launch(Dispatchers.IO) {
                        }
                    }
                }
            })
        }
    }

    /**
     * 功卡卡片预览预下载操作
     */
    private fun casperCardsPreviewDownload() {
        // Starts the download on the IO dispatcher in GlobalScope, which is not tied to any
        // lifecycle.
        GlobalScope.launch(Dispatchers.IO) {
            // The request model is created inside the lambda rather than passed in as a ready
            // value.
            CasperPreviewDownloader.download {
                CACasperPreviewRequestModel()
            }
        }
    }

}
