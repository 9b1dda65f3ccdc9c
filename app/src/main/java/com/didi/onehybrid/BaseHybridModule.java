package com.didi.onehybrid;

import com.didi.onehybrid.container.HybridableContainer;

/**
 * A module pages call through the JS bridge (registered with FusionEngine.register): its methods marked
 * {@link com.didi.onehybrid.jsbridge.JsInterface} take the call's JSONObject and a CallbackFunction.
 */
public abstract class BaseHybridModule {
    protected final HybridableContainer mHybridContainer;

    public BaseHybridModule(HybridableContainer container) {
        mHybridContainer = container;
    }
}
