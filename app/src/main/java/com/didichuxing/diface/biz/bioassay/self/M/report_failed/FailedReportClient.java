/*
 * Sends a liveness-failure report to a server endpoint looked up by a fixed key. reportFailed
 * builds a fresh RPC service on every call and turns the Gson JSON of the param into query
 * parameters. It also sends the same param object as the JSON body. Both RPC outcomes are
 * forwarded to the caller's callback through HttpHelper. The nested interface fixes the request
 * shape: a JSON content type, Gson for serialization in both directions, and BizAccessInterceptor
 * applied to the call.
 */
package com.didichuxing.diface.biz.bioassay.self.M.report_failed;

import android.content.Context;

import com.didichuxing.dfbasesdk.http.BizAccessInterceptor;
import com.didichuxing.diface.utils.http.AbsHttpCallback;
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

import java.io.IOException;
import java.util.Map;

/**
 * 上报失败原因的客户端
 */
public class FailedReportClient {

    private static final String REPORT_EVENT_KEY = "dd_face_report_living_fail";

    /**
     * The application context is kept instead of the one passed in, so holding this client does
     * not retain a short-lived context such as an Activity.
     */
    private Context appContext;

    public FailedReportClient(Context context) {
        this.appContext = context.getApplicationContext();
    }

    public void reportFailed(ReportFailedParam reportFailedParam, final AbsHttpCallback<ReportFailedResult> callback) {
        // A new factory and service are created on each report; nothing is cached between calls.
        RpcServiceFactory faceRpcServiceFactory = new RpcServiceFactory(appContext);
        ReportFailedService service = faceRpcServiceFactory.newRpcService(ReportFailedService.class,
                HttpHelper.getServiceUrl(REPORT_EVENT_KEY));
        Gson gson = new Gson();
        String jsonString = gson.toJson(reportFailedParam);
        // The param is sent twice: its JSON text feeds HttpHelper.buildQueryParams for the query
        // map, and the object itself goes as the body below.
        Map<String, Object> params = HttpHelper.buildQueryParams(jsonString);
        service.send(params, reportFailedParam, new RpcService.Callback<ReportFailedResult>() {
            // Neither outcome calls the callback directly; both go through HttpHelper, and the
            // callback is final so this anonymous class can capture it.
            @Override
            public void onSuccess(ReportFailedResult result) {
                HttpHelper.notifySuccess(callback, result);
            }

            @Override
            public void onFailure(IOException e) {
                HttpHelper.notifyFailure(callback, e);
            }
        });
    }

    /**
     * The interceptor is declared on the interface, so it wraps every method of this service.
     */
    @Interception(value = BizAccessInterceptor.class)
    public interface ReportFailedService extends RpcService {

        @ContentType(value = "application/json")
        @Serialization(value = GsonSerializer.class)
        @Deserialization(value = GsonDeserializer.class)
        void send(@QueryParameter(value = "") Map<String, Object> params,
                  @BodyParameter(value = "") ReportFailedParam ext,
                  RpcService.Callback<ReportFailedResult> callback);

    }
}
