package com.didichuxing.diface.utils.http;

/** Hears how a call to the face service ended. */
public abstract class AbsHttpCallback<T extends BaseResult> {
    public abstract void onSuccess(T result);

    public abstract void onFailed(int errno, String message);
}
