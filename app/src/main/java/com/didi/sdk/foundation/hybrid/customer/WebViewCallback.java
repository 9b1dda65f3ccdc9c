/*
 * Sends bridge voice results to the page by building a "javascript:" call of
 * window.didi.bridge._callback and running it through the container's WebView JavaScript bridge.
 * Errors are received but not sent on.
 */
package com.didi.sdk.foundation.hybrid.customer;

import com.didi.sdk.foundation.hybrid.view.HybridContainer;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class WebViewCallback implements HybridBridge.BridgeCallback {

    static final String CALLBACK_FUNCTION = "window.didi.bridge._callback";
    final HybridContainer view;

    public WebViewCallback(HybridContainer view) {
        this.view = view;
    }

    @Override
    public void onVoiceUploadFinish(JSONObject response) {

        Map<String, String> result = new HashMap<>();
        // The response is stored as a JSON string, so the page gets it as escaped text inside
        // "data", not as a nested object.
        result.put("data", response.toString());
        result.put("handlerName", "voiceUploadFinish");

        // Produces, for example, {"data":"{...}","handlerName":"voiceUploadFinish"} as the single
        // argument.
        invokeCallback(CALLBACK_FUNCTION, new JSONObject(result));
    }

    @Override
    public void onVoiceLocalFinish(JSONObject response) {
        Map<String, String> result = new HashMap<>();
        result.put("data", response.toString());
        result.put("handlerName", "voiceLocalFinish");

        invokeCallback(CALLBACK_FUNCTION, new JSONObject(result));
    }

    @Override
    public void onError(String errMsg) {

    }

    private void invokeCallback(String function, JSONObject data) {
        String script;

        if (data == null) {
            script = "javascript:" + function + "();";
        } else {
            // For example,
            // "javascript:window.didi.bridge._callback({\"handlerName\":\"voiceLocalFinish\",...});";
            // with null data the call has no arguments.
            script = "javascript:" + function + "(" + data + ");";
        }

        view.getWebView().getJavascriptBridge().executeScript(script);
    }
}
