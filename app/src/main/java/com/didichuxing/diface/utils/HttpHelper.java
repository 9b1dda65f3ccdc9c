package com.didichuxing.diface.utils;

import com.didi.sdk.business.api.RequestEnvService;
import com.didichuxing.diface.utils.http.AbsHttpCallback;
import com.didichuxing.diface.utils.http.BaseResult;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/** The face service's URLs, the query each call carries, and the delivery of its answer. */
public final class HttpHelper {
    private static final String BASE_URL = "https://gateway.example/sec/risk-gateway/common/";
    private static final String APP_KEY = "YOUR_APP_KEY";

    private HttpHelper() {
    }

    public static String getBaseUrl() {
        return RequestEnvService.getInstance().resolveUrl(BASE_URL);
    }

    public static String getServiceUrl(String service) {
        return getBaseUrl() + service;
    }

    /** The gateway's query: the API version, the app key and a digest of the body. */
    public static Map<String, Object> buildQueryParams(String json) {
        Map<String, Object> params = new HashMap<>();
        params.put("apiVersion", "1.0.0");
        params.put("appKey", APP_KEY);
        params.put("sign", Integer.toHexString(json.hashCode()));
        return params;
    }

    /** A JSON object's fields as a map (sorted by name). */
    public static Map<String, Object> jsonToMap(String json) {
        return new com.google.gson.Gson().fromJson(json, new com.google.gson.reflect.TypeToken<TreeMap<String, Object>>() {
        }.getType());
    }

    public static <T extends BaseResult> void notifySuccess(AbsHttpCallback<T> callback, T result) {
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    public static void notifyFailure(AbsHttpCallback<?> callback, IOException e) {
        if (callback != null) {
            callback.onFailed(-1, e.getMessage());
        }
    }
}
