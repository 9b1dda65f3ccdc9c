/*
 * Uploads the recorded capture files of a session as one multipart request. A single shared
 * instance is created lazily under double-checked locking, and it builds a new RPC service for
 * each upload. upload serializes a param holding the session id and a scene extra to JSON. That
 * JSON becomes the query parameters and also seeds the multipart body map, to which each file is
 * added under its paired name. Results reach the caller's callback through HttpHelper, and on
 * success the elapsed time is logged.
 */
package com.didichuxing.diface.biz.bioassay.self.M.upload_capture;

import android.content.Context;

import com.didichuxing.dfbasesdk.http.BizAccessInterceptor;
import com.didichuxing.dfbasesdk.utils.LogUtils;
import com.didichuxing.diface.utils.http.AbsHttpCallback;
import com.didichuxing.diface.utils.HttpHelper;
import com.didichuxing.foundation.gson.GsonDeserializer;
import com.didichuxing.foundation.net.http.MultipartSerializer;
import com.didichuxing.foundation.net.rpc.http.annotation.ContentType;
import com.didichuxing.foundation.rpc.annotation.BodyParameter;
import com.didichuxing.foundation.rpc.annotation.Deserialization;
import com.didichuxing.foundation.rpc.annotation.Interception;
import com.didichuxing.foundation.rpc.annotation.QueryParameter;
import com.didichuxing.foundation.rpc.annotation.Serialization;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 上传采集视频
 */
public class CaptureUploader {

    /**
     * volatile is required for the double-checked locking in getInstance, so that no thread can
     * see a reference to a partly constructed instance.
     */
    private volatile static CaptureUploader instance;

    /**
     * Only the context from the first call is used; the contexts passed on later calls are ignored
     * once the instance exists.
     */
    public static CaptureUploader getInstance(Context context) {
        // The unlocked check avoids synchronizing once the instance exists. The second check
        // inside the lock is needed because two threads can both pass the first check.
        if (instance == null) {
            synchronized (CaptureUploader.class) {
                if (instance == null) {
                    instance = new CaptureUploader(context);
                }
            }
        }
        return instance;
    }

    private static final String CAPTURE_SERVICE_KEY = "risk_face_data_burial_capture_push2";
    private Context appContext;

    private CaptureUploader(Context context) {
        this.appContext = context.getApplicationContext();
    }

    /**
     * 上传采集视频
     */
    public void upload(String sessionId, List<String> recordFileName, List<File> recordFilePath, String scene, final AbsHttpCallback<UploadCaptureResult> callback) {
        final UploadCaptureService service = new RpcServiceFactory(appContext)
                .newRpcService(UploadCaptureService.class,
                        HttpHelper.getServiceUrl(CAPTURE_SERVICE_KEY)
                );

        UploadCaptureParam uploadCaptureParam = new UploadCaptureParam();
        // The scene is stored as the extra "sc" before serialization, so it ends up in both the
        // query parameters and the body fields.
        uploadCaptureParam.buildExtra("sc", scene);
        uploadCaptureParam.sessionId = sessionId;

        Gson gson = new Gson();
        String paramStr = gson.toJson(uploadCaptureParam);
        Map<String, Object> params = HttpHelper.buildQueryParams(paramStr);

        // 文件
        Map<String, Object> files = HttpHelper.jsonToMap(paramStr);

        // If jsonToMap returns null, an empty TreeMap takes its place so the files can still be
        // added.
        if (files == null) {
            files = new TreeMap<>();
        }

        // Files are added only when both lists are non-null and equal in size; otherwise the
        // request carries the param fields alone. Entries are paired by index, e.g. names ["a",
        // "b"] with files [f0, f1] give a→f0 and b→f1. A repeated name, or a name equal to a param
        // key, overwrites the earlier value.
        if (recordFileName != null && recordFilePath != null && recordFileName.size() == recordFilePath.size()) {
            for (int i = 0; i < recordFileName.size(); i++) {
                files.put(recordFileName.get(i), recordFilePath.get(i));
            }
        }

        // The start time is taken just before sending. The success log runs after notifySuccess,
        // so the logged duration includes the time spent delivering the result.
        final long uploadStartTime = System.currentTimeMillis();
        service.upload(params, files, new RpcService.Callback<UploadCaptureResult>() {
            @Override
            public void onSuccess(UploadCaptureResult uploadCaptureResult) {
                HttpHelper.notifySuccess(callback, uploadCaptureResult);
                LogUtils.log("upload consume: " + (System.currentTimeMillis() - uploadStartTime) + "ms");
            }

            @Override
            public void onFailure(IOException e) {
                HttpHelper.notifyFailure(callback, e);
            }
        });
    }

    @Interception(value = BizAccessInterceptor.class)
    public interface UploadCaptureService extends RpcService {

        /**
         * The body map is written by MultipartSerializer, while the response is parsed with
         * GsonDeserializer.
         */
        @ContentType(value = "multipart/form-data")
        @Serialization(value = MultipartSerializer.class)
        @Deserialization(value = GsonDeserializer.class)
        void upload(@QueryParameter(value = "") Map<String, Object> params,
                    @BodyParameter(value = "") Map<String, Object> files,
                    RpcService.Callback<UploadCaptureResult> callback);
    }
}
