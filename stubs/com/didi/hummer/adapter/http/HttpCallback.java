/*
 * Plain stand-in for the Hummer JS engine (com.didi.hummer), which is not had here:  the HTTP adapter's callback.
 */
package com.didi.hummer.adapter.http;

public interface HttpCallback<T> {
    void onResult(T response);
}
