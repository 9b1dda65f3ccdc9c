package com.didi.onehybrid.jsbridge;

/** The web page's callback a bridge call answers through. */
public interface CallbackFunction {
    void onCallBack(Object... args);
}
