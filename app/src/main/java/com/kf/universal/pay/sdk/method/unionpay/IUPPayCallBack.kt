/*
 * Receives the raw UnionPay result string, which may be null.
 */
package com.kf.universal.pay.sdk.method.unionpay

/**
 * 银联支付结果回调策略接口 */
interface IUPPayCallBack {
    fun onResult(result: String?)
}
