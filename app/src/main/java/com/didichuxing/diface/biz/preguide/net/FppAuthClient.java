/*
 * Sends an authentication request to the named service. The caller's map is posted as the
 * Gson-serialized JSON body, and it is also converted to JSON with JsonUtils and passed through
 * HttpHelper.buildQueryParams to form the query string. The response is forwarded to the caller
 * unchanged via HttpHelper.notifySuccess, and IO failures via notifyFailure. The interface-level
 * interceptor applies BizAccessInterceptor to every call.
 */
package com.didichuxing.diface.biz.preguide.net;

import android.content.Context;

import com.didichuxing.dfbasesdk.http.BizAccessInterceptor;
import com.didichuxing.dfbasesdk.utils.JsonUtils;
import com.didichuxing.diface.utils.HttpHelper;
import com.didichuxing.diface.utils.http.AbsHttpCallback;
import com.didichuxing.foundation.gson.GsonDeserializer;
import com.didichuxing.foundation.gson.GsonSerializer;
import com.didichuxing.foundation.net.rpc.http.annotation.ContentType;
import com.didichuxing.foundation.rpc.annotation.BodyParameter;
import com.didichuxing.foundation.rpc.annotation.Deserialization;
import com.didichuxing.foundation.rpc.annotation.Interception;
import com.didichuxing.foundation.rpc.annotation.QueryParameter;
import com.didichuxing.foundation.rpc.annotation.Serialization;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.RpcServiceFactory;

import java.io.IOException;
import java.util.Map;

public class FppAuthClient {

    private Context context;

    private static final String AUTH_SERVICE = "dd_face_faceplus_sdk_auth";

    public FppAuthClient(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * A new factory and proxy are created on every call, and the service URL is resolved each time
     * from AUTH_SERVICE.
     */
    public void authenticate(Map<String, Object> jsonBody, final AbsHttpCallback<FppAuthResult> callback) {
        RpcServiceFactory rpcService = new RpcServiceFactory(context);
        Api api = rpcService.newRpcService(Api.class, HttpHelper.getServiceUrl(AUTH_SERVICE));
        api.auth(HttpHelper.buildQueryParams(JsonUtils.toJson(jsonBody)), jsonBody, new RpcService.Callback<FppAuthResult>() {
            @Override
            public void onSuccess(FppAuthResult response) {
                handleResult(response);
            }

            @Override
            public void onFailure(IOException e) {
                HttpHelper.notifyFailure(callback, e);
            }

            // Unlike the guide client, nothing in the result is read here; the response, including
            // a null one, goes straight to the caller.
            private void handleResult(FppAuthResult result) {
                HttpHelper.notifySuccess(callback, result);
            }
        });
    }

    /**
     * Both parameters use an empty name, so the whole map becomes the query parameters and the
     * whole body respectively.
     */
    @Interception(value = BizAccessInterceptor.class)
    public interface Api extends RpcService {

        @ContentType(value = "application/json")
        @Serialization(value = GsonSerializer.class)
        @Deserialization(value = GsonDeserializer.class)
        void auth(@QueryParameter(value = "") Map<String, Object> jsonBody,
                  @BodyParameter(value = "") Map<String, Object> params,
                  RpcService.Callback<FppAuthResult> callback);
    }
}
