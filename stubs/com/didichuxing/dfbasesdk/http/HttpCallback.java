/*
 * Replacement for the face SDKs' base library (com.didichuxing.dfbasesdk): hears a JSON post's answer.
 */
package com.didichuxing.dfbasesdk.http;

public interface HttpCallback<T> {
    void onSuccess(T result);

    void onFailed(int code, String message);
}
