package com.kf.universal.base.http.callback;

import com.kf.universal.base.http.model.Error;

/** The answer of a pay request, parsed. */
public interface PayServiceCallback<T> {
    void onSuccess(T t);

    void onFail(Error error);
}
