package com.didi.payment.sign.sdk.sign

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.didi.payment.sign.sdk.open.callback.SignCallback
import com.didi.sdk.business.api.RequestEnvService
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

/** The base of a sign channel: its request code, the callback of the sign, and the poll of the sign status. */
abstract class BasePayImpl(protected val context: Context?) {
    var requestCode: Int = 0
    protected var callback: SignCallback? = null

    protected fun notifySignSuccess() {
        callback?.onSuccess()
    }

    /** Asks the sign server once whether the contract of this channel (its request code) is signed now. */
    protected fun startPoll() {
        val body = FormBody.Builder().add("request_code", requestCode.toString()).build()
        val url = RequestEnvService.getInstance().resolveUrl("pay.sign.example/sign/status")
        Thread {
            val signed = try {
                OkHttpClient().newCall(Request.Builder().url(url).post(body).build()).execute().use {
                    JSONObject(it.body()!!.string()).optJSONObject("data")?.optInt("status") == 1
                }
            } catch (e: Exception) {
                false
            }
            if (signed) Handler(Looper.getMainLooper()).post { notifySignSuccess() }
        }.start()
    }
}
