/*
 * Starts the offline package manager singleton, then registers FKInternalModule under the name
 * "FKInternalModule" with FusionEngine. Nothing here stops a second call from repeating both
 * steps.
 */
package com.didi.onehybrid.offline

import com.didi.onehybrid.FusionEngine
import com.didi.onehybrid.offline.bridgemodule.FKInternalModule
import com.didi.onehybrid.util.hundredtwentyydejbexd.FusionLog
import com.didichuxing.pkg.download.OfflinePkgMgr

/**
 * 初始化 离线包Manager 注意并不一定使用离线包
 *
 */
object OfflineBundleInit {

    @JvmStatic
    fun init() {
        val TAG = "OfflineBundleInit"
        FusionLog.log(TAG, "OfflinePkgMgr Init ...")
        OfflinePkgMgr.getInstance().init()
        FusionEngine.register("FKInternalModule", FKInternalModule::class.java)
    }

}
