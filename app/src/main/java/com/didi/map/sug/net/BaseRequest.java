package com.didi.map.sug.net;

import android.content.Context;

import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.RpcServiceFactory;

/** A map search request: makes the RPC services of the map search for a host. */
public class BaseRequest {
    private final Context context;
    private final RpcServiceFactory factory;

    public BaseRequest(Context context) {
        this.context = context;
        this.factory = new RpcServiceFactory(context);
    }

    public Context getContext() {
        return context;
    }

    /** The service's requests go to the host; its UrlRpcInterceptorV2 turns the host into the env's server. */
    public <T extends RpcService> T getService(Class<T> service, String host) {
        return factory.newRpcService(service, host);
    }
}
