/*
 * Sends two auth requests, a query and a sign, through the RPC framework. Each public method
 * builds a fresh proxy for its API interface at the URL that HttpHelper resolves for the API name.
 * It then stamps the request body with extra info, flattens the body into a map for query
 * parameters and posts the body itself as JSON. Responses and IOExceptions go to HttpHelper, which
 * forwards them to the caller's AbsHttpCallback.
 */
package com.didichuxing.diface.init.protocol;

import android.content.Context;

import com.didichuxing.dfbasesdk.http.BizAccessInterceptor;
import com.didichuxing.diface.utils.ExtraInfoUtils;
import com.didichuxing.diface.utils.HttpHelper;
import com.didichuxing.diface.utils.http.AbsHttpCallback;
import com.didichuxing.diface.utils.http.BaseResult;
import com.didichuxing.foundation.gson.GsonDeserializer;
import com.didichuxing.foundation.gson.GsonSerializer;
import com.didichuxing.foundation.net.rpc.http.annotation.ContentType;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.didichuxing.foundation.rpc.annotation.BodyParameter;
import com.didichuxing.foundation.rpc.annotation.Deserialization;
import com.didichuxing.foundation.rpc.annotation.Interception;
import com.didichuxing.foundation.rpc.annotation.QueryParameter;
import com.didichuxing.foundation.rpc.annotation.Serialization;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.Map;

public class AuthService {

    private static final String SIGN_API_NAME = "dd_face_auth_sign";

    private static final String QUERY_API_NAME = "dd_face_auth_query_unsigned";

    private Context appContext;

    public AuthService(Context context) {
        // Only the application context is kept, so the service holds no reference to a
        // shorter-lived context such as an Activity passed in.
        this.appContext = context.getApplicationContext();
    }

    public void queryAuth(AuthCheckParam body, final AbsHttpCallback<AuthResult> callback) {

        QueryApi api = new RpcServiceFactory(appContext).newRpcService(QueryApi.class,
                HttpHelper.getServiceUrl(QUERY_API_NAME));

        // Set before the body is converted to JSON below, so the extra info appears in both the
        // query parameters and the request body.
        body.setExtra(ExtraInfoUtils.getExtra());

        // Round-trips the body through Gson JSON so its fields can be sent as query parameters;
        // the same body object is also sent as the JSON request body.
        Map<String, Object> params = HttpHelper.jsonToMap(new Gson().toJson(body));

        api.query(params, body, new RpcService.Callback<AuthResult>() {
            @Override
            public void onSuccess(AuthResult result) {
                HttpHelper.notifySuccess(callback, result);
            }

            @Override
            public void onFailure(IOException e) {
                HttpHelper.notifyFailure(callback, e);
            }
        });
    }

    public void signAuth(AuthSynParam body, final AbsHttpCallback<BaseResult> callback) {
        // Same sequence as queryAuth, but against the sign API, with the response parsed only as a
        // BaseResult.
        SignApi api = new RpcServiceFactory(appContext).newRpcService(SignApi.class,
                HttpHelper.getServiceUrl(SIGN_API_NAME));

        body.setExtra(ExtraInfoUtils.getExtra());

        Map<String, Object> params = HttpHelper.jsonToMap(new Gson().toJson(body));

        api.sign(params, body, new RpcService.Callback<BaseResult>() {
            @Override
            public void onSuccess(BaseResult result) {
                HttpHelper.notifySuccess(callback, result);
            }

            @Override
            public void onFailure(IOException e) {
                HttpHelper.notifyFailure(callback, e);
            }
        });
    }

    /**
     * Each request of this interface passes through BizAccessInterceptor; the method annotations
     * make Gson handle both the request body and the response, sent as application/json.
     */
    @Interception(value = BizAccessInterceptor.class)
    public interface QueryApi extends RpcService {

        @Deserialization(value = GsonDeserializer.class)
        @Serialization(value = GsonSerializer.class)
        @ContentType(
                value = "application/json")
        void query(@QueryParameter(value = "") Map<String, Object> params,
                @BodyParameter(value = "") AuthCheckParam body,
                RpcService.Callback<AuthResult> callback);

    }

    @Interception(value = BizAccessInterceptor.class)
    public interface SignApi extends RpcService {

        @Deserialization(value = GsonDeserializer.class)
        @Serialization(value = GsonSerializer.class)
        @ContentType(
                value = "application/json")
        void sign(@QueryParameter(value = "") Map<String, Object> params,
                @BodyParameter(value = "") AuthSynParam body,
                RpcService.Callback<BaseResult> callback);

    }

}
