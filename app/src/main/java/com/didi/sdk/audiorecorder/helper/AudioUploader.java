package com.didi.sdk.audiorecorder.helper;

import com.didi.sdk.audiorecorder.hundredtwentyydejbexd.AppIdProvider;
import com.didi.sdk.audiorecorder.hundredtwentyydejbexd.DeviceIdProvider;
import com.didi.sdk.audiorecorder.model.RecordResult;

import org.json.JSONObject;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts each recorded file (multipart, part "audio") to the upload URL, one at a time; the file is deleted once
 * the server takes it (errno 0). A file that fails waits for {@link #resume()}.
 */
public class AudioUploader {
    public static final int ERRNO_NO_URL = -2;
    public static final int ERRNO_NETWORK = -1;

    public interface UploadListener {
        void onSuccess(RecordResult recordResult);

        void onFail(RecordResult recordResult, int errNo, Throwable throwable);
    }

    public interface Params {
        String getUploadUrl();

        Map<String, String> getUploadParams();
    }

    private final OkHttpClient client = new OkHttpClient();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final List<RecordResult> pending = new CopyOnWriteArrayList<>();
    private volatile UploadListener listener;
    private volatile Params params;

    public void setUploadListener(UploadListener listener) {
        this.listener = listener;
    }

    public void setParams(Params params) {
        this.params = params;
    }

    public void upload(RecordResult result) {
        executor.execute(() -> doUpload(result));
    }

    /** Uploads again the files that failed. */
    public void resume() {
        for (RecordResult result : pending) {
            if (pending.remove(result)) {
                upload(result);
            }
        }
    }

    public void addPending(RecordResult result) {
        pending.add(result);
    }

    private void doUpload(RecordResult result) {
        Params p = params;
        String url = p == null ? null : p.getUploadUrl();
        if (url == null || !result.getFile().exists()) {
            fail(result, ERRNO_NO_URL, null);
            return;
        }
        HttpUrl.Builder target = HttpUrl.get(url).newBuilder()
                .addQueryParameter("order_id", result.getOrderId())
                .addQueryParameter("start_time", String.valueOf(result.getStartTime()))
                .addQueryParameter("duration", String.valueOf(result.getDurationInMillis()))
                .addQueryParameter("device_id", DeviceIdProvider.getDeviceId())
                .addQueryParameter("app_id", AppIdProvider.getAppId());
        Map<String, String> extra = p.getUploadParams();
        for (Map.Entry<String, String> param : (extra == null ? Collections.<String, String>emptyMap() : extra).entrySet()) {
            target.addQueryParameter(param.getKey(), param.getValue());
        }
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("audio", result.getFile().getName(),
                        RequestBody.create(MediaType.get("application/octet-stream"), result.getFile()))
                .build();
        try (Response response = client.newCall(new Request.Builder().url(target.build()).post(body).build()).execute()) {
            String text = response.body() == null ? "" : response.body().string();
            int errNo = response.isSuccessful() ? new JSONObject(text).optInt("errno", -3) : response.code();
            if (errNo != 0) {
                fail(result, errNo, null);
                return;
            }
            result.getFile().delete();
            UploadListener l = listener;
            if (l != null) {
                l.onSuccess(result);
            }
        } catch (Exception e) {
            fail(result, ERRNO_NETWORK, e);
        }
    }

    private void fail(RecordResult result, int errNo, Throwable throwable) {
        pending.add(result);
        UploadListener l = listener;
        if (l != null) {
            l.onFail(result, errNo, throwable);
        }
    }
}
