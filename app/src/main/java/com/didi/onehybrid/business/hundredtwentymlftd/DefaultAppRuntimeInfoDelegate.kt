/*
 * Supplies one shared AppRuntimeInfoDelegate, created eagerly and reachable only through INSTANCE,
 * since the constructor is private.
 */
package com.didi.onehybrid.business.hundredtwentymlftd

import com.didi.onehybrid.api.delegate.AppRuntimeInfoDelegate

import kotlin.jvm.JvmStatic

/**
 * description：运行时信息
 */
class DefaultAppRuntimeInfoDelegate private constructor() : AppRuntimeInfoDelegate {

    /**
     * JvmStatic gives Java callers a static getINSTANCE() without going through Companion.
     */
    companion object {
        //单例模式
        @JvmStatic
        val INSTANCE: DefaultAppRuntimeInfoDelegate = DefaultAppRuntimeInfoDelegate()
    }

}
