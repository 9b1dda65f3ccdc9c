package com.didi.onehybrid.api.wrapper;

/** The answer to an SSL error. */
public interface ISslErrorHandler {
    void cancel();

    void proceed();

    Object getOriginEntity();
}
