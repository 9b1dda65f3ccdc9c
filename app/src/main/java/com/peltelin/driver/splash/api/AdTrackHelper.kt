/*
 * Sends one background GET request for each non-empty tracking URL, with a null callback. A
 * server-time parameter "st" is added only when the URL's host matches the tracking host constant.
 * doSendReq filters the list, and doSendAdReq builds and sends each request asynchronously.
 * isAddTimePram decides whether the time parameter is added.
 */
package com.peltelin.driver.splash.api

import android.net.Uri
import android.text.TextUtils
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.RequestBuilder
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.tools.utils.Schedulers
import com.didi.sdk.tools.utils.ServerTime
import com.didi.sdk.tools.utils.StringUtils

/**
 * 发送广告追踪请求,追踪域名的链接后面添加当前时间
 */
object AdTrackHelper {
    private const val RESOURCE_HOST = "adtrack.adservice.example"

    /**
     * Returns true only on an exact host match, so a URL without a host, such as a relative path,
     * gives false.
     */
    private fun isAddTimePram(url: String): Boolean {
        var isAdTrackHost = false
        val uri: Uri? = Uri.parse(url)
        if(uri != null) {
            val host = uri.host
            if (!TextUtils.isEmpty(host) && RESOURCE_HOST == host) {
                isAdTrackHost = true
            }
        }
        return isAdTrackHost
    }

    private fun doSendAdReq(reqUrl: String) {
        Schedulers.executeAsync {
            val builder = RequestBuilder.Builder()
            if (isAddTimePram(reqUrl)) {
                // The server time is read inside the async task, not when the request is queued.
                builder.param("st", ServerTime.currentTimeMillis())
            }
            val request = builder
                    .baseUrl(reqUrl)
                    .method(NetRequestType.GET)
                    .build()
            NetRequestManager.getInstance().sendRequest<String>(request, null)
        }
    }

    fun doSendReq(tracks: List<String>?) {
        if (tracks != null && tracks.size > 0) {
            for (resUrl in tracks) {
                if (StringUtils.isEmpty(resUrl)) {
                    continue
                }
                doSendAdReq(resUrl)
            }
        }
    }
}
