package com.kf.universal.pay.sdk.method.unionpay

import android.app.Activity
import android.os.Bundle
import com.unionpay.UPPayAssistEx

/** A window without a face that pays a UnionPay order through the UnionPay SDK and hands on its result. */
class UnionPayTransparentActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val result = UPPayAssistEx.startPay(this, null, null, intent.getStringExtra("orderInfo"), "00")
        val callback = upCallback
        upCallback = null
        callback?.onResult(result)
        finish()
    }

    companion object {
        private var upCallback: IUPPayCallBack? = null

        @JvmStatic
        fun setUpCallback(callback: IUPPayCallBack?) {
            upCallback = callback
        }
    }
}
