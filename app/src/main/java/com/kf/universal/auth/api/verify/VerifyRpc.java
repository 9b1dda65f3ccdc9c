/*
 * Declares the five POST endpoints that VerifyApiImpl calls, as an RpcService proxy whose paths
 * are appended to the base URL given to RpcServiceFactory. Each method takes one parameter map and
 * a typed callback, and every response is deserialized with Gson into the callback's bean type.
 * listChannels serializes its body with Gson and marks the map as both query and body parameter;
 * the other four send a form-serialized body. TargetThread MAIN on every callback asks the
 * framework to deliver results on the main thread. VerifyApiImpl ignores the Object return value.
 */
package com.kf.universal.auth.api.verify;

import com.didichuxing.foundation.net.rpc.http.annotation.Post;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.rpc.annotation.QueryParameter;
import com.didichuxing.foundation.rpc.annotation.Serialization;
import com.didichuxing.foundation.rpc.annotation.TargetThread;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.didichuxing.foundation.rpc.RpcService;
import com.kf.universal.auth.api.verify.bean.BindUrlBean;
import com.kf.universal.auth.api.verify.bean.IdentityBean;
import com.kf.universal.auth.api.verify.bean.UnionIdBean;
import com.kf.universal.auth.api.verify.bean.VerifyBean;

import java.util.Map;

/**
 * Extending RpcService lets RpcServiceFactory.newRpcService build an implementation from these
 * annotations; the same interface serves both base URLs, so a method called on the other proxy
 * posts its path to the other host.
 */
public interface VerifyRpc extends RpcService {

    /**
     * 请求渠道列表
     */
    @Post
    @Serialization(com.didichuxing.foundation.gson.GsonSerializer.class)
    @Path("/v2/channel/list")
    @com.didichuxing.foundation.rpc.annotation.Deserialization(com.didichuxing.foundation.gson.GsonDeserializer.class)
    Object listChannels(@QueryParameter("") @com.didichuxing.foundation.rpc.annotation.BodyParameter("") Map<String, Object> param,
                        @TargetThread(ThreadType.MAIN) RpcService.Callback<VerifyBean> callback);

    /**
     * 绑定渠道
     */
    @Post
    @Serialization(com.didichuxing.foundation.codec.FormSerializer.class)
    @Path("/channel/bind")
    @com.didichuxing.foundation.rpc.annotation.Deserialization(com.didichuxing.foundation.gson.GsonDeserializer.class)
    Object bindChannel(@com.didichuxing.foundation.rpc.annotation.BodyParameter("") Map<String, Object> param,
                       @TargetThread(ThreadType.MAIN) RpcService.Callback<BindUrlBean> callback);

    /**
     * 验真
     */
    @Post
    @Serialization(com.didichuxing.foundation.codec.FormSerializer.class)
    @Path("/channel/identity/verify")
    @com.didichuxing.foundation.rpc.annotation.Deserialization(com.didichuxing.foundation.gson.GsonDeserializer.class)
    Object verifyIdentity(@com.didichuxing.foundation.rpc.annotation.BodyParameter("") Map<String, Object> param,
                          @TargetThread(ThreadType.MAIN) RpcService.Callback<IdentityBean> callback);

    /**
     * 验真V2
     */
    @Post
    @Serialization(com.didichuxing.foundation.codec.FormSerializer.class)
    @Path("/v2/channel/identity/verify")
    @com.didichuxing.foundation.rpc.annotation.Deserialization(com.didichuxing.foundation.gson.GsonDeserializer.class)
    Object verifyIdentityV2(@com.didichuxing.foundation.rpc.annotation.BodyParameter("") Map<String, Object> param,
                            @TargetThread(ThreadType.MAIN) RpcService.Callback<IdentityBean> callback);

    /**
     * 获取unionId
     */
    @Post
    @Serialization(com.didichuxing.foundation.codec.FormSerializer.class)
    @Path("/webapp/platform/oauth2/code2UnionId")
    @com.didichuxing.foundation.rpc.annotation.Deserialization(com.didichuxing.foundation.gson.GsonDeserializer.class)
    Object queryUnionId(@com.didichuxing.foundation.rpc.annotation.BodyParameter("") Map<String, Object> param,
                        @TargetThread(ThreadType.MAIN) RpcService.Callback<UnionIdBean> callback);

}
