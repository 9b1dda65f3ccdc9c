/*
 * Declares a multipart RPC endpoint that uploads a recorded video file together with a token,
 * business code, session id and an extra string. It also provides a factory that builds a callable
 * proxy for that endpoint. Because @Interception sits on the interface, every method call passes
 * through BizAccessInterceptor and then SignerRpcInterceptor.
 */
package com.didichuxing.diface.biz.bioassay.self_liveness.upload;

import android.content.Context;

import com.didichuxing.dfbasesdk.data.NewBaseResult;
import com.didichuxing.dfbasesdk.data.ResultNothing;
import com.didichuxing.dfbasesdk.http.BizAccessInterceptor;
import com.didichuxing.dfbasesdk.interceptor.SignerRpcInterceptor;
import com.didichuxing.diface.utils.HttpHelper;
import com.didichuxing.foundation.net.http.MultipartSerializer;
import com.didichuxing.foundation.net.rpc.http.annotation.ContentType;
import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.didichuxing.foundation.rpc.annotation.BodyParameter;
import com.didichuxing.foundation.rpc.annotation.Deserialization;
import com.didichuxing.foundation.gson.GsonDeserializer;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.rpc.annotation.Interception;
import com.didichuxing.foundation.rpc.annotation.Serialization;
import com.didichuxing.foundation.rpc.annotation.TargetThread;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.didichuxing.foundation.rpc.RpcService;

import java.io.File;

/**
 * 视频上传接口
 */
@Interception(value = { BizAccessInterceptor.class, SignerRpcInterceptor.class })
public interface VideoUploadApi extends RpcService {

    // Each @BodyParameter becomes a form part named by its value, so the File goes out as the
    // "video" part. The path is resolved against the base URL the factory supplies. The callback
    // is annotated for main-thread delivery and receives the Gson-decoded NewBaseResult.
    @ContentType(value = "multipart/form-data")
    @Serialization(value = MultipartSerializer.class)
    @Path(value = "/dd_face_upload_universal_video")
    @Deserialization(value = GsonDeserializer.class)
    void uploadVideo(
            @BodyParameter(value = "token") String token,
            @BodyParameter(value = "bizCode") String bizCode,
            @BodyParameter(value = "sessionId") String sessionId,
            @BodyParameter(value = "video") File file,
            @BodyParameter(value = "extra") String extra,
            @TargetThread(value = ThreadType.MAIN) com.didichuxing.dfbasesdk.http.ResultCallback<NewBaseResult<ResultNothing>, ResultNothing> callback);

    class Factory {

        /**
         * A new RpcServiceFactory and proxy are built on each call, so callers that upload
         * repeatedly may keep the returned instance.
         */
        public static VideoUploadApi create(Context context) {
            RpcServiceFactory rpcService = new RpcServiceFactory(context);
            return rpcService.newRpcService(VideoUploadApi.class, HttpHelper.getBaseUrl());
        }
    }
}
