package com.didi.sdk.foundation.msg_audio_player

import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.RequestBuilder
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didichuxing.foundation.rpc.annotation.ThreadType

/** Fetches one audio file; the callback hears its URL and bytes on a worker thread. */
class DownloadTask {

    fun execute(callback: NetRequestCallback<ByteArray?>, url: String): Any? {
        val request = RequestBuilder.Builder()
            .baseUrl(url)
            .method(NetRequestType.GET)
            .threadType(ThreadType.WORKER)
            .build()
        return NetRequestManager.getInstance().sendRequest(request, object : NetRequestCallback<ByteArray?> {
            override fun onReceiveResponse(requestId: String?, value: ByteArray?) = callback.onReceiveResponse(url, value)

            override fun onReceiveError(requestId: String?, response: BaseNetResponse) = callback.onReceiveError(url, response)
        })
    }
}
