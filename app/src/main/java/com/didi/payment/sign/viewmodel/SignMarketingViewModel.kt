/*
 * Requests sign marketing content and sign-success dialog data over RPC and passes the Gson-parsed
 * result to a caller's callback. Both requests write "event" and "location" into the caller's map
 * in place and send it through the same service method. They differ in those values, in the
 * response type, and in how failures are reported.
 */
package com.didi.payment.sign.viewmodel

import android.app.Application
import com.didi.payment.sign.server.SignMarketingService
import com.didi.payment.sign.server.bean.SignMarketingResponse
import com.didi.payment.sign.server.bean.SignSucDialogResponse
import com.didi.payment.sign.utils.LogUtil
import com.didi.sdk.business.api.RequestEnvService
import com.didichuxing.foundation.rpc.RpcService
import com.didichuxing.foundation.rpc.RpcServiceFactory
import com.google.gson.Gson
import androidx.lifecycle.AndroidViewModel
import java.io.IOException

class SignMarketingViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Built on first use, so the application context and resolved URL are read at the first
     * request.
     */
    private val mService by lazy {
        RpcServiceFactory(getApplication<Application>()).newRpcService(SignMarketingService::class.java, RequestEnvService.getInstance().resolveUrl("https://rpc.sign.example"))
    }

    private val mGson: Gson by lazy {
        Gson()
    }

    /**
     * A null map sends nothing and never calls the callback. Otherwise the callback gets the
     * response only when errNo is 0. It gets null on a nonzero errNo, a null parse result, a parse
     * exception or a transport failure.
     */
    fun requestSignMarketingInfo(requestParams: HashMap<String, Any?>?, location: String, callback: (response: SignMarketingResponse?) -> Unit) {

        requestParams?.let {
            it["event"] = "show_content"
            it["location"] = location
            mService.getSignMarketingData(it, object : RpcService.Callback<String> {
                override fun onSuccess(data: String?) {
                    try {
                        val response = mGson.fromJson(data, SignMarketingResponse::class.java)
                        if (response != null && response.errNo == 0) {
                            callback(response)
                        } else {
                            callback(null)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        callback(null)
                    }
                }

                override fun onFailure(exception: IOException?) {
                    callback(null)
                }
            })
        }
    }

    /**
     * Unlike requestSignMarketingInfo, the callback runs only when parsing succeeds with errNo 0.
     * On every other outcome it is never called.
     */
    fun requestSignSuccessDialog(requestParams: HashMap<String, Any?>?, callback: (response: SignSucDialogResponse?) -> Unit) {
        requestParams?.let {
            it["event"] = "sign_result"
            // The location is fixed here rather than taken from the caller.
            it["location"] = "payment"
            mService.getSignMarketingData(it, object : RpcService.Callback<String> {
                override fun onSuccess(data: String?) {
                    LogUtil.d("SignListActivity", "requestSignSuccessDialog suc")
                    try {
                        val response = mGson.fromJson(data, SignSucDialogResponse::class.java)
                        if (response != null && response.errNo == 0) {
                            callback(response)
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(exception: IOException?) {
                }
            })
        }
    }

}
