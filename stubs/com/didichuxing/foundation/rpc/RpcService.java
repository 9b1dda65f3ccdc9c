/*
 * Replacement for the outside RPC library (com.didichuxing.foundation.*) on OkHttp and Gson.
 */
package com.didichuxing.foundation.rpc;

import java.io.IOException;

/** An annotated interface that RpcServiceFactory turns into HTTP calls. */
public interface RpcService {
    interface Callback<T> {
        void onSuccess(T value);

        void onFailure(IOException e);
    }
}
