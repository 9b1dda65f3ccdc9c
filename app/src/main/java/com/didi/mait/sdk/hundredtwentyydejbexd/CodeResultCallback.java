/*
 * Callback that receives an integer status code together with a typed result.
 */
package com.didi.mait.sdk.hundredtwentyydejbexd;

public interface CodeResultCallback<T> {
    void onResult(int code, T resultData);
}
