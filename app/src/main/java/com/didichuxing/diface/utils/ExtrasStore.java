/*
 * Keeps one process-wide JSON object of extra fields. Callers fill it with putExtra, and
 * postWithExtras attaches it to requests as a JSON string under the key "extra".
 */
package com.didichuxing.diface.utils;

import com.didichuxing.dfbasesdk.data.BaseInnerResult;
import com.didichuxing.dfbasesdk.http.HttpCallback;
import com.didichuxing.dfbasesdk.utils.AssertUtils;
import com.didichuxing.dfbasesdk.utils.HttpUtils;
import com.didichuxing.dfbasesdk.utils.JsonUtils;
import com.didichuxing.dfbasesdk.utils.LogUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ExtrasStore {
    private static JSONObject extras = new JSONObject();

    public static void putExtra(String paras, Object value) {
        try {
            // A repeated key replaces the earlier value.
            extras.put(paras, value);
        } catch (JSONException e) {
            LogUtils.logException(e);
        }
    }

    public static String getExtrasJson() {
        return extras.toString();
    }

    public static <T extends BaseInnerResult> void postWithExtras(String url, Map<String, Object> paramMap, HttpCallback<T> callback) {
        // The assertion fails if the caller already set "extra"; the caller's map is then modified
        // in place before posting.
        AssertUtils.checkTrue(!paramMap.containsKey("extra"), "params already contains extra key!!!");
        paramMap.put("extra", extras.toString());
        HttpUtils.post(url, JsonUtils.toJson(paramMap), callback);
    }


}
