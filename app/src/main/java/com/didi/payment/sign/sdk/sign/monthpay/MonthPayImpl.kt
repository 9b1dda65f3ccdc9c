/*
 * Signs the month-pay channel through HebeManager's free-password flow. sign stores the callback
 * and sets needPoll before starting the flow. Success reports straight away, and the next
 * onActivityResume starts one poll. Cancel, failure and activity results do nothing here.
 */
package com.didi.payment.sign.sdk.sign.monthpay

import android.app.Activity
import android.content.Context
import com.didi.payment.sign.sdk.open.callback.SignCallback
import com.didi.payment.sign.sdk.open.param.SignParam
import com.didi.payment.sign.sdk.sign.BasePayImpl
import com.didi.payment.sign.sdk.sign.ISignChannel
import com.xiaojukeji.finance.hebe.HebeManager
import com.xiaojukeji.finance.hebe.IHebeCallBack

class MonthPayImpl(context: Context?) : BasePayImpl(context), ISignChannel {

    init {
        // 月付请求码
        requestCode = 408
    }

    private var needPoll = false

    override fun sign(param: SignParam, callback: SignCallback) {

        this.callback = callback

        // 页面恢复时轮询签约结果
        needPoll = true

        // The context given to the constructor must be a non-null Activity, or this cast throws.
        HebeManager.getInstance().startFreePwd(context as Activity,
                object: IHebeCallBack.FreePwdCallBack {
                    override fun onCancel() {
                    }

                    override fun onSuccess() {
                        notifySignSuccess()
                    }

                    override fun onFail() {
                    }

                })


    }

    override fun onActivityResume() {
        if (needPoll) {
            // Cleared first so only the first resume after sign starts a poll.
            needPoll = false
            startPoll()
        }
    }

    override fun onActivityResult(resultCode: Int) {
    }

    override fun isInstalled(): Boolean {
        // TODO: 判断月付sdk是否引入
        return true
    }
}
