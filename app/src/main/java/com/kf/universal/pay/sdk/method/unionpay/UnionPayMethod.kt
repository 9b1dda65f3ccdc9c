/*
 * Runs a UnionPay payment by handing a result listener to UnionPayTransparentActivity and then
 * starting that activity with the order info from the prepay data. The listener turns the
 * activity's result string into success or failure on mCallBack.
 */
package com.kf.universal.pay.sdk.method.unionpay

import android.content.Context
import android.content.Intent

import com.kf.universal.pay.sdk.method.internal.PayMethod
import com.kf.universal.pay.sdk.method.model.PrepayInfo

class UnionPayMethod<T: PrepayInfo?> constructor(context: Context) : PayMethod(context){
    private val upCallback = object : IUPPayCallBack {
        override fun onResult(result: String?) {
            // Only "cancel" gives failure code 1. Null or any other string goes to the else branch
            // and gives code 5.
            when(result){
                "success" -> mCallBack?.onSuccess()
                "cancel" -> mCallBack?.onFailure(
                    1,
                    ""
                )
                else -> mCallBack?.onFailure(5, "")
            }
        }
    }

    override fun <T> checkPaySupport(payParam: T): Boolean {
        return true
    }

    override fun <T> checkDataValid(payParam: T): Boolean {
        return true
    }

    override fun dopay(payParam: PrepayInfo) {
        //回调监听
        UnionPayTransparentActivity.setUpCallback(upCallback)
        // If unionPayParams is null, orderInfo is null and the extra is put as null.
        var orderInfo = payParam.unionPayParams?.orderInfo()
        mContext.startActivity(Intent(mContext, UnionPayTransparentActivity::class.java).apply {
            putExtra("orderInfo", orderInfo)
        })
    }

    override fun getChannelID(): Int {
        return 209
    }

    override fun getRequestCodeForSign(): Int {
       return 0
    }
}
