package com.didi.casper.core.base.protocol

import com.didi.casper.core.hundredtwentyydejbexd.CACasperSDKEngine

/**
 * 业务方注册的日志、埋点与异常上报协议
 */
interface CasperProtocol {
    fun log(msg: String)
    fun track(eventName: String, params: Map<String, Any?>?)
    fun report(throwable: Throwable)
}

/**
 * SDK 内的日志、埋点、上报入口：转给注册的 CasperProtocol
 */
object Protocol {
    private val impl: CasperProtocol?
        get() = CACasperSDKEngine.handlerForProtocol(CasperProtocol::class.java) as? CasperProtocol

    fun log(msg: String) {
        impl?.log(msg)
    }

    fun track(eventName: String, params: Map<String, Any?>?) {
        impl?.track(eventName, params)
    }

    fun report(throwable: Throwable) {
        impl?.report(throwable)
    }

    fun logError(throwable: Throwable) = report(throwable)

    fun reportError(throwable: Throwable) = report(throwable)
}

// 同一个入口的其他名字
typealias Logger = Protocol
typealias CALog = Protocol
typealias CACasperMonitor = Protocol
