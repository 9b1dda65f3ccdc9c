/*
 * Pays for channel 308 through the Hebe SDK. dopay reads order fields from the JSON form of
 * monthPayParams in the prepay info. It builds Hebe parameters from those fields, fixed tracking
 * values and the contract info, then starts payment from the stored context cast to Activity. The
 * Hebe callback turns fail, success and cancel into the base class's result notifications and
 * mCallBack calls, and both checks accept any input.
 */
package com.kf.universal.pay.sdk.method.finmonthpay

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.kf.universal.pay.sdk.method.internal.PayMethod
import com.kf.universal.pay.sdk.method.model.PrepayInfo
import com.kf.universal.pay.sdk.model.ThirdPayResult
import com.xiaojukeji.finance.hebe.HebeManager
import com.xiaojukeji.finance.hebe.HebePayKfParams
import com.xiaojukeji.finance.hebe.IHebeCallBack
import org.json.JSONException
import org.json.JSONObject

class MonthPayMethod(private val context: Context) : PayMethod(context) {

    override fun getChannelID(): Int {
        return 308
    }

    override fun getRequestCodeForSign(): Int {
        return 0
    }

    override fun dopay(payParam: PrepayInfo) {
        val orderId: String
        val bizInfo: String
        val actualAmount: Long
        val contractCode: String
        try {
            // Returns without paying when monthPayParams or its JSON is null; a JSONException also
            // ends the call with no result sent.
            val jsonObj = JSONObject(payParam.monthPayParams?.toJson() ?: return)
            // Missing keys give an empty string or 0 instead of an error, so they reach the
            // builder unchecked.
            orderId = jsonObj.optString("orderId")
            bizInfo = jsonObj.optString("bizInfo")
            actualAmount = jsonObj.optLong("actualAmount")
            contractCode = jsonObj.optString("contractInfo")
        } catch (e: JSONException) {
            e.printStackTrace()
            return
        }
        val uid = getPayUser()?.userId
        val builder = HebePayKfParams.Builder(uid, orderId, bizInfo, actualAmount)
        builder.setUtmSource("pigApp")
        builder.setUtmMedium("pigPay")
        builder.setUtmCampaign("checkstand")
        builder.setUtmContent("addNewCard")
        builder.setChannelId("YOUR_HEBE_CHANNEL_ID")
        builder.setContractInfo(contractCode)
        // Throws ClassCastException if the context is not an Activity.
        HebeManager.getInstance().startPay(context as Activity, builder.build(), object : IHebeCallBack.PayCallBack {
            override fun onFail(vararg msg: String?) {
                // Failure sends both the cancel callback and PAY_FAIL; the toast shows only the
                // first message, when there is one.
                notifyCancel()
                notifyResult(ThirdPayResult.PAY_FAIL)
                if (msg.isNotEmpty()) {
                    Toast.makeText(context, msg[0], Toast.LENGTH_SHORT).show()
                }
            }

            override fun onSuccess() {
                mCallBack?.onSuccess()
                notifyResult(ThirdPayResult.PAY_SUCCESS)
            }

            override fun onCancel() {
                notifyResult(ThirdPayResult.PAY_CANCEL)
            }
        })
    }

    override fun <T : Any?> checkPaySupport(payParam: T): Boolean {
        return true
    }

    override fun <T : Any?> checkDataValid(payParam: T): Boolean {
        return true
    }

    // Delivers the cancel callback on the main thread
    private fun notifyCancel() {
        Handler(Looper.getMainLooper()).post(Runnable { mCallBack?.onCancel() })
    }

}
