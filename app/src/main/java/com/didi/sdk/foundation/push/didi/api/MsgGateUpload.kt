/*
 * Listens for pushed byte messages and, for app push message requests, decodes the payload as a
 * PushMsg and reports its p_id back to the server. onReceive filters by message type, parses with
 * a shared lazily created Wire instance, and hands the id to uploadPushId, which sends a GET
 * request. generateKey binds the listener to the same message type that onReceive filters on.
 */
package com.didi.sdk.foundation.push.didi.api

import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.RequestBuilder
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.foundation.push.PushFlavorConfig
import com.didi.sdk.foundation.push.PushRuntime
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.protobuf.PushMsg
import com.didi.sdk.push.ByteArrayPushResponse
import com.didi.sdk.push.PushClient
import com.didi.sdk.push.PushKey
import com.didi.sdk.push.PushReceiveListener
import com.didichuxing.foundation.service.annotation.ListenerBinding
import com.squareup.wire.Wire

@ListenerBinding(PushReceiveListener::class)
class MsgGateUpload : PushKey, PushReceiveListener<ByteArrayPushResponse> {

    override fun onReceive(response: ByteArrayPushResponse) {
        if (response.msgType ==  MsgType.kMsgTypeAppPushMessageReq.value) {

            // If parsing fails, the exception is swallowed and the result is null, so a malformed
            // payload uploads nothing.
            val pushMsg = runCatching { sWire.parseFrom(response.originData, PushMsg::class.java) }.getOrNull()

            pushMsg?.p_id?.takeIf { it != null }?.run {
                uploadPushId(toString())
            }
        }
    }

    /**
     * The request is sent with a null callback, so its response is not handled here.
     */
    private fun uploadPushId(pId: String) {
        NetRequestManager.getInstance().sendRequest<Any>(
            RequestBuilder.Builder()
                .method(NetRequestType.GET)
                .baseUrl(PushRuntime.getHost())
                .apiName("server/msgmonitor/update")
                .params(
                    PushFlavorConfig.resolvePushIdUploadParams(
                        mutableMapOf(
                            "p_id" to pId,
                            "state" to MSG_ARRIVED_PASS,
                            "token" to PushClient.getClient().option.token
                        )
                    )
                )
                .build()
            , null
        )
    }

    override fun generateKey(): Long {
        return PushKey.Creator.createPushMsgKey(MsgType.kMsgTypeAppPushMessageReq.value).generateKey()
    }

    companion object {

        /**
         * Sent as the state parameter of every upload.
         */
        private const val MSG_ARRIVED_PASS = 3

        private val sWire by lazy {Wire()}
    }
}
