package com.didi.security.diface.appeal.model;

import android.content.Context;

import com.didi.security.diface.appeal.AppealParam;
import com.didichuxing.dfbasesdk.http.upload.UploadFile;
import com.didichuxing.diface.utils.HttpHelper;
import com.didichuxing.diface.utils.http.AbsHttpCallback;
import com.didichuxing.foundation.gson.GsonDeserializer;
import com.didichuxing.foundation.net.http.MultipartSerializer;
import com.didichuxing.foundation.net.rpc.http.annotation.ContentType;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.didichuxing.foundation.rpc.annotation.BodyParameter;
import com.didichuxing.foundation.rpc.annotation.Deserialization;
import com.didichuxing.foundation.rpc.annotation.QueryParameter;
import com.didichuxing.foundation.rpc.annotation.Serialization;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

/** Submits an appeal: its fields in the query, each photo as a file part named by its type. */
public class AppealModel {
    private static final String SUBMIT_SERVICE = "dd_face_appeal_submit";
    private final Context context;

    public AppealModel(Context context) {
        this.context = context.getApplicationContext();
    }

    public void submit(AppealParam param, List<String> photoTypes, List<UploadFile> photos,
                       AbsHttpCallback<SubmitResult> callback, int appealType) {
        Map<String, Object> query = HttpHelper.jsonToMap(new Gson().toJson(param));
        query.put("appealType", appealType);
        Map<String, Object> files = new java.util.TreeMap<>();
        try {
            for (int i = 0; i < photos.size(); i++) {
                File file = new File(context.getCacheDir(), photos.get(i).fileName);
                Files.write(file.toPath(), photos.get(i).data);
                files.put(photoTypes.get(i), file);
            }
        } catch (IOException e) {
            HttpHelper.notifyFailure(callback, e);
            return;
        }
        new RpcServiceFactory(context).newRpcService(Api.class, HttpHelper.getServiceUrl(SUBMIT_SERVICE))
                .submit(query, files, new RpcService.Callback<SubmitResult>() {
                    @Override
                    public void onSuccess(SubmitResult result) {
                        HttpHelper.notifySuccess(callback, result);
                    }

                    @Override
                    public void onFailure(IOException e) {
                        HttpHelper.notifyFailure(callback, e);
                    }
                });
    }

    public interface Api extends RpcService {
        @ContentType("multipart/form-data")
        @Serialization(MultipartSerializer.class)
        @Deserialization(GsonDeserializer.class)
        void submit(@QueryParameter("") Map<String, Object> query, @BodyParameter("") Map<String, Object> files,
                    RpcService.Callback<SubmitResult> callback);
    }
}
