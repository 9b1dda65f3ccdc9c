package com.didi.casper.core.base.protocol

/** 业务 UI 协议（弹窗、提示由业务实现） */
interface CasperUiProtocol

/** 卡片与业务之间的代理 */
interface CACasperManagerDelegate

/** 卡片本地桥 */
interface CALocalBridgeProtocol

/** 页面导航等协议的结果回调 */
fun interface CAResponseCallback {
    fun onResult(result: Map<String, Any?>?)
}
