/*
 * Fires ad tracking hits: each non-blank URL in a list becomes a GET request built and executed
 * inside a Schedulers task, with caching and retry turned off and the response ignored. Only URLs
 * whose host equals RESOURCE_HOST get an "st" timestamp parameter.
 */
package com.didi.sdk.business.core.home.util

import android.net.Uri
import android.text.TextUtils
import com.didi.sdk.foundation.net.EmptyNetCallback
import com.didi.sdk.foundation.net.NetEngine
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestType
import com.didi.sdk.tools.utils.Schedulers
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.utils.TimeUtil

/**
 * 广告追踪请求发送类
 */
object AdTrackHelper {


    private const val RESOURCE_HOST = "stats-host.example"

    /**
     * 发送广告追踪请求
     * @param tracks 追踪url列表
     */
    @JvmStatic
    fun doSendReq(tracks: ArrayList<String>?) {
        tracks?.also {
            // A null list is skipped by the safe call, and an empty one returns here.
            if(it.size <= 0) {
                return
            }

            for(track in it) {
                // Blank entries are skipped without stopping the loop.
                if(StringUtils.isBlank(track)) {
                    continue
                }

                doSendAdReq(track)
            }


        }
    }

    fun doSendAdReq(reqUrl: String) {
        Schedulers.execute {
            val requestBuilder = NetRequest.RequestBuilder2()
            if (isAddTimePram(reqUrl)) {
                // The current time in milliseconds comes from TimeUtil's clock.
                requestBuilder.addParam("st", TimeUtil.clock.currentTimeMillis())
            }

             val netRequest =
                requestBuilder
                    .url(reqUrl)
                    .method(NetRequestType.GET)
                    .setUseCache(false)
                    .setRetry(false).build()
             // EmptyNetCallback means the caller never learns whether a hit succeeded.
             NetEngine.getInstance().execute(
                 netRequest,
                EmptyNetCallback()
            )
        }
    }

    /**
     * 只有追踪域名下的请求才附加时间戳参数
     */
    private fun isAddTimePram(reqUrl: String): Boolean {
        val resource = Uri.parse(reqUrl)
        return if (resource == null) {
            false
        } else {
            val host = resource.host
            // A URL with no host, such as a relative path, gets no timestamp.
            !TextUtils.isEmpty(host) && RESOURCE_HOST == host
        }
    }
}
