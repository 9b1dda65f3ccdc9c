/*
 * Declares the mask verification and guidance endpoints, which GauzeHttpManager turns into a
 * client through RpcServiceFactory. Every call passes through SignerRpcInterceptor from the
 * type-level annotation. Both methods also add SecurityAccessWsgInterceptor and
 * SecurityCheckWsgenvInterceptor, so their URLs feed the "wsgenv" check. Both return void and
 * deliver results through a ResultCallback run on the main thread.
 */
package com.didichuxing.diface.gauze.http;

import com.didichuxing.dfbasesdk.data.NewBaseResult;
import com.didichuxing.dfbasesdk.http.SecurityAccessWsgInterceptor;
import com.didichuxing.dfbasesdk.interceptor.SignerRpcInterceptor;
import com.didichuxing.diface.core.SecurityCheckWsgenvInterceptor;
import com.didichuxing.diface.gauze.http.data.GauzeCompareResult;
import com.didichuxing.diface.gauze.http.data.GauzeGuideResult;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.rpc.annotation.Interception;
import com.didichuxing.foundation.rpc.annotation.Serialization;
import com.didichuxing.foundation.rpc.annotation.TargetThread;
import com.didichuxing.foundation.rpc.annotation.Retry;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.didichuxing.foundation.rpc.annotation.Deserialization;
import com.didichuxing.foundation.rpc.annotation.Named;
import com.didichuxing.foundation.rpc.RpcService;

@Interception (value = SignerRpcInterceptor.class)
public interface GauzeService extends RpcService {

    // Sends the best image File with sessionId, token and extra as multipart form data to
    // dd_mask_verify, under a Retry setting of 2. Gson parses the reply into
    // NewBaseResult<GauzeCompareResult>.
    @Interception(value = {SecurityAccessWsgInterceptor.class,SecurityCheckWsgenvInterceptor.class})
    @com.didichuxing.foundation.net.rpc.http.annotation.ContentType(value = "multipart/form-data")
    @Serialization(value = com.didichuxing.foundation.net.http.MultipartSerializer.class)
    @Retry(value = 2)
    @Path(value = "/dd_mask_verify")
    @Deserialization(value = com.didichuxing.foundation.gson.GsonDeserializer.class)
    void verifyMask(@Named(value = "sessionId") String sessionId,
                    @Named(value = "token") String token,
                    @Named(value = "bestImg") java.io.File bestImg,
                    @Named(value = "extra") String extra,
                    @TargetThread(value = ThreadType.MAIN) com.didichuxing.dfbasesdk.http.ResultCallback<NewBaseResult<GauzeCompareResult>, GauzeCompareResult> callback);


    // Serializes sessionId, token, sdkVersion, data and extra as a JSON body to dd_mask_guide,
    // under a Retry setting of 2. Gson parses the reply into NewBaseResult<GauzeGuideResult>.
    @Interception(value = {SecurityAccessWsgInterceptor.class,SecurityCheckWsgenvInterceptor.class})
    @com.didichuxing.foundation.net.rpc.http.annotation.ContentType(value = "application/json")
    @Serialization(value = com.didichuxing.foundation.gson.GsonSerializer.class)
    @Retry(value = 2)
    @Path(value = "/dd_mask_guide")
    @Deserialization(value = com.didichuxing.foundation.gson.GsonDeserializer.class)
    void guideMask(@Named(value = "sessionId") String sessionId,
                   @Named(value = "token") String token,
                   @Named(value = "sdkVersion") String sdkVersion,
                   @Named(value = "data") String data,
                   @Named(value = "extra") String extra,
                   @TargetThread(value = ThreadType.MAIN) com.didichuxing.dfbasesdk.http.ResultCallback<NewBaseResult<GauzeGuideResult>, GauzeGuideResult> callback);

}
