package com.didi.onehybrid.offline

import com.didi.onehybrid.business.function.cache.WebResourceInterceptor
import com.didi.onehybrid.business.function.cache.resource.CacheWebResource
import com.didi.onehybrid.business.function.cache.resource.ICacheWebResource
import com.didi.onehybrid.util.MimeUtil
import com.didi.onehybrid.util.hundredtwentyydejbexd.FusionLog
import com.didichuxing.pkg.download.OfflinePkgMgr
import java.io.IOException
import java.net.URLDecoder

class OfflineBundleInterceptor : WebResourceInterceptor {

    private val TAG = "OfflineBundleInterceptor"

    @Throws(IOException::class)
    override fun intercept(chain: WebResourceInterceptor.Chain): ICacheWebResource? {
        val request = chain.request()

        // A missing URL becomes an empty string, which skips the lookup and goes straight to
        // chain.proceed.
        var urlStr = request.getUrl()?.toString() ?: ""

        //只进行url处理，未处理request header 和 网络方法
        if (urlStr.isNotEmpty()) {
            val url = URLDecoder.decode(urlStr, "UTF-8")
            val index = url.indexOf("?")
            // Only the query is dropped, so a '#' fragment stays part of the key.
            val path = if (index != -1) url.substring(0, index) else url

            val inputStream = OfflinePkgMgr.getInstance().getPkgOffline(path)
            FusionLog.log(TAG, "try get Offline bundle path:$path")
            if (inputStream != null) {
                val response = CacheWebResource()
                //mimeType 由 url 得到
                response.setEncoding("UTF-8")
                val mimeType = MimeUtil.getMimeType(urlStr)
                FusionLog.log(TAG, "request url mimeType is $mimeType")
                response.setMimeType(mimeType)
                // The whole file is held in memory as the response body.
                val bytes = inputStream.readBytes()
                response.setData(bytes)
                response.setSource(1)
                val map = HashMap<String, String>()
                // This header marks the response as served from the offline package.
                map.put("fusion_source", "offline")
                //允许跨域访问
                map.put("Access-Control-Allow-Origin", "*")
                response.setResponseHeaders(map)
                FusionLog.log(TAG, "offline bundle hit  $urlStr")
                return response
            } else {
                // On a miss, the unchanged request goes to the next interceptor.
                return chain.proceed(request)
            }
        }
        return chain.proceed(request)
    }

}
