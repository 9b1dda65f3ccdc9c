package com.didi.onehybrid.api.wrapper;

/** A value handed back by the web view (e.g. of evaluated JavaScript). */
public interface IValueCallback<T> {
    void onReceiveValue(T value);

    Object getOriginEntity();
}
