package com.didi.map.sug.net;

import com.didichuxing.foundation.rpc.RpcService;

/** The answer of a map search request, or its failure, on the thread the request names. */
public interface ResponseCallback<T> extends RpcService.Callback<T> {
}
