package com.didi.sdk.foundation.hybrid.customer;

import androidx.fragment.app.FragmentActivity;

import com.didi.onehybrid.BaseHybridModule;
import com.didi.onehybrid.container.HybridableContainer;
import com.didi.onehybrid.jsbridge.CallbackFunction;
import com.didi.onehybrid.jsbridge.JsInterface;
import com.didi.sdk.foundation.hybrid.view.HybridContainer;

import org.json.JSONObject;

/** Customer-service voice messages for the page: its answers come back through {@link WebViewCallback}. */
public class KefuHybridModule extends BaseHybridModule {
    public static final String NAME = "KefuModule";

    private final KefuBridge bridge;

    public KefuHybridModule(HybridableContainer container) {
        super(container);
        bridge = new AudioAwareKefuBridge(new WebViewCallback((HybridContainer) container),
                (FragmentActivity) container.getActivity());
    }

    @JsInterface("sendVoice")
    public void sendVoice(JSONObject params, CallbackFunction callback) {
        bridge.onVoiceLocalFinish(params);
    }
}
