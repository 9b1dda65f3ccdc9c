package com.didi.onehybrid.api.wrapper;

/** The answer to a JavaScript alert or confirm. */
public interface IJsResult {
    void cancel();

    void confirm();

    Object getOriginEntity();
}
