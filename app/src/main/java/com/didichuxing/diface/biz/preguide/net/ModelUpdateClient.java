/*
 * Requests an algorithm model update from a named service. The caller's map is sent as the JSON
 * body, and its Gson serialization is also turned into query parameters by HttpHelper. The
 * caller's ResultCallback is passed straight to the RPC proxy, so it receives the decoded
 * NewBaseResult itself rather than a notification routed through HttpHelper.
 */
package com.didichuxing.diface.biz.preguide.net;

import android.content.Context;

import com.didichuxing.dfbasesdk.data.NewBaseResult;
import com.didichuxing.dfbasesdk.http.BizAccessInterceptor;
import com.didichuxing.diface.utils.HttpHelper;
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
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class ModelUpdateClient {

    private Context context;

    private static final String MODEL_UPDATE_SERVICE = "dd_face_check_algorithm_model_update";

    public ModelUpdateClient(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * No wrapping callback is installed, so success and failure handling, including any
     * result-code checks, rest entirely with the given callback.
     */
    public void updateModel(HashMap<String, Object> jsonBody, com.didichuxing.dfbasesdk.http.ResultCallback<NewBaseResult<ModelUpdateResult>, ModelUpdateResult> callback) {
        RpcServiceFactory rpcService = new RpcServiceFactory(context);
        Api api = rpcService
                .newRpcService(Api.class, HttpHelper.getServiceUrl(MODEL_UPDATE_SERVICE));
        // The same map feeds both the query string and the body; entries added to it later would
        // not affect this request once it has been serialized.
        api.update(HttpHelper.buildQueryParams(new Gson().toJson(jsonBody)), jsonBody, callback);
    }

    /**
     * BizAccessInterceptor is applied to every call through this interface, and the Gson
     * serializer and deserializer handle the JSON body and the response.
     */
    @Interception(value = BizAccessInterceptor.class)
    public interface Api extends RpcService {

        @ContentType(value = "application/json")
        @Serialization(value = GsonSerializer.class)
        @Deserialization(value = GsonDeserializer.class)
        void update(@QueryParameter(value = "") Map<String, Object> jsonBody,
                    @BodyParameter(value = "") Map<String, Object> params,
                    com.didichuxing.dfbasesdk.http.ResultCallback<NewBaseResult<ModelUpdateResult>, ModelUpdateResult> callback);
    }
}
