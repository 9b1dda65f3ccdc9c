/*
 * Replacement for the face SDKs' base library (com.didichuxing.dfbasesdk): a call's answer unwrapped; the gateway's
 * apiCode 200 and the service's code 100000 are a success with the service's result, anything else a failure.
 */
package com.didichuxing.dfbasesdk.http;

import com.didichuxing.dfbasesdk.data.NewBaseResult;
import com.didichuxing.foundation.rpc.RpcService;

import java.io.IOException;

public abstract class ResultCallback<T extends NewBaseResult<R>, R> implements RpcService.Callback<T> {
    public abstract void onSuccess(R result, int code, String message);

    public abstract void onFailed(int code, String message);

    @Override
    public void onSuccess(T value) {
        if (value == null || value.apiCode != 200 || value.data == null) {
            onFailed(value == null ? -1 : value.apiCode, value == null ? "no answer" : value.apiMsg);
        } else if (value.data.code != 100000) {
            onFailed(value.data.code, value.data.message);
        } else {
            onSuccess(value.data.result, value.data.code, value.data.message);
        }
    }

    @Override
    public void onFailure(IOException e) {
        onFailed(-1, e.getMessage());
    }
}
