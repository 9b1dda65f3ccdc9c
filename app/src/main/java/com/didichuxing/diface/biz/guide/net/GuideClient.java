/*
 * Fetches the guide configuration for the face flow. It first encrypts the parameter's data with a
 * fresh key, records the encrypted key in the shared extra info under "sc", and attaches that
 * extra. It then posts the parameter as JSON, with the same serialized JSON also turned into query
 * parameters. On success it copies flags from the response into the FaceConfig singleton and
 * CompareHelper before handing the result to the caller through HttpHelper. Failures go straight
 * to HttpHelper.notifyFailure.
 */
package com.didichuxing.diface.biz.guide.net;

import android.content.Context;

import com.didichuxing.dfbasesdk.http.SecurityAccessWsgInterceptor;
import com.didichuxing.diface.biz.bioassay.self.M.compare.CompareHelper;
import com.didichuxing.diface.core.FaceConfig;
import com.didichuxing.diface.core.SecurityCheckWsgenvInterceptor;
import com.didichuxing.diface.utils.ExtraInfoUtils;
import com.didichuxing.diface.utils.HttpHelper;
import com.didichuxing.diface.utils.http.AbsHttpCallback;
import com.didichuxing.foundation.gson.GsonDeserializer;
import com.didichuxing.foundation.gson.GsonSerializer;
import com.didichuxing.foundation.net.rpc.http.annotation.ContentType;
import com.didichuxing.dfbasesdk.crypto.CryptoUtils;
import com.didichuxing.foundation.rpc.annotation.BodyParameter;
import com.didichuxing.foundation.rpc.annotation.Deserialization;
import com.didichuxing.foundation.rpc.annotation.Interception;
import com.didichuxing.foundation.rpc.annotation.QueryParameter;
import com.didichuxing.foundation.rpc.annotation.Serialization;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.Map;

public class GuideClient {

    /**
     * The service name is turned into a full URL by HttpHelper.getServiceUrl on each fetch.
     */
    private static final String GUIDE_SERVICE = "dd_face_guide2";

    private Context context;

    public GuideClient(Context context){
        // Only the application context is kept, so a long-lived client does not hold on to the
        // caller's Activity.
        this.context = context.getApplicationContext();
    }

    /**
     * The param is mutated: data is replaced by its ciphertext, so reusing the same param for a
     * second fetch would encrypt already-encrypted data.
     */
    public void fetchGuide(GuideParam param, final AbsHttpCallback<GuideResult> callback){
        RpcServiceFactory rpcService = new RpcServiceFactory(context);
        GuideClient.Api api = rpcService.newRpcService(GuideClient.Api.class, HttpHelper.getServiceUrl(GUIDE_SERVICE));
        final byte[] key = CryptoUtils.generateKey();
        // This must run before getExtra below, otherwise the extra attached to the request would
        // lack the "sc" entry.
        ExtraInfoUtils.putKey("sc", CryptoUtils.encryptKey(key));
        param.data = CryptoUtils.encrypt(param.data, key);
        param.setExtra(ExtraInfoUtils.getExtra());
        // The query map is built from the param after encryption and extra were set, so query and
        // body carry the same content.
        api.guide(HttpHelper.buildQueryParams(new Gson().toJson(param)), param, new RpcService.Callback<GuideResult>() {
            @Override
            public void onSuccess(GuideResult response) {
                handleResult(response);
            }

            @Override
            public void onFailure(IOException e) {
                HttpHelper.notifyFailure(callback, e);
            }

            private void handleResult(GuideResult result) {
                // If any level is null, no config is changed, but the caller is still notified of
                // success with the result as received.
                if (result != null && result.data != null && result.data.result != null) {
                    GuideResult.Result flow = result.data.result;
                    // A value of 0 turns a flag on; for example, buried 0 gives true and buried 1
                    // gives false.
                    FaceConfig.getInstance().setBuriedFlag(flow.buried == 0);
                    FaceConfig.getInstance().setSecureFlag(flow.secure == 0);
                    FaceConfig.getInstance().setSyncOpenCamera(flow.syncOpenCamera);
                    // Comparison is enabled only when mark is 0 and alivePlan is not 1; mark 0
                    // with alivePlan 1 gives false.
                    CompareHelper.setCompareEnabled(flow.mark == 0 && flow.alivePlan != 1);
                }
                HttpHelper.notifySuccess(callback, result);
            }
        });
    }

    public interface Api extends RpcService {

        @ContentType(value = "application/json")
        @Interception(value = {SecurityAccessWsgInterceptor.class, SecurityCheckWsgenvInterceptor.class})
        @Serialization(value = GsonSerializer.class)
        @Deserialization(value = GsonDeserializer.class)
        void guide(@QueryParameter(value = "") Map<String, Object> jsonBody,
                   @BodyParameter(value = "") GuideParam param,
                   RpcService.Callback<GuideResult> callback);
    }
}
