/*
 * Callback that receives a single typed result without a status code.
 */
package com.didi.mait.sdk.hundredtwentyydejbexd;

public interface ResultCallback<T> {

    void onResult(T resultData);
}
