package com.didi.sdk.foundation.hybrid.customer;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.didi.onehybrid.BaseHybridModule;
import com.didi.onehybrid.container.HybridableContainer;
import com.didi.onehybrid.jsbridge.CallbackFunction;
import com.didi.onehybrid.jsbridge.JsInterface;
import com.didi.sdk.foundation.hybrid.view.HybridContainer;

import org.json.JSONObject;

/**
 * Customer-service voice messages for the page: its answers come back through {@link WebViewCallback}; the hosting
 * activity's lifecycle goes on to the bridge.
 */
public class KefuHybridModule extends BaseHybridModule {
    public static final String NAME = "KefuModule";

    private final KefuBridge bridge;

    public KefuHybridModule(HybridableContainer container) {
        super(container);
        FragmentActivity activity = (FragmentActivity) container.getActivity();
        bridge = new AudioAwareKefuBridge(new WebViewCallback((HybridContainer) container), activity);
        // the page's lifecycle goes on to the bridge (a voice held while recording resumes the recording)
        activity.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_START) {
                bridge.onStart();
            } else if (event == Lifecycle.Event.ON_RESUME) {
                bridge.onResume();
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                bridge.onPause();
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                bridge.onDestroy();
            }
        });
    }

    @JsInterface("sendVoice")
    public void sendVoice(JSONObject params, CallbackFunction callback) {
        bridge.onVoiceLocalFinish(params);
    }
}
