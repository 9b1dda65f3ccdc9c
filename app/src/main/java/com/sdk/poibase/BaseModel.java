/*
 * Holds an RpcServiceFactory built from a Context and offers it to subclasses as a source of RPC
 * services and clients. createService wraps each new service in a dynamic proxy whose calls go
 * through TargetInvocationHandler, and getService looks up a client by name.
 */
package com.sdk.poibase;

import android.content.Context;
import android.text.TextUtils;

import com.didichuxing.foundation.rpc.RpcClient;
import com.didichuxing.foundation.rpc.RpcRequest;
import com.didichuxing.foundation.rpc.RpcResponse;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.RpcServiceFactory;

import java.lang.reflect.Proxy;

public class BaseModel {
    /**
     * Set in the constructor; the null checks in getService and getContext only matter if a
     * subclass resets it.
     */
    protected RpcServiceFactory rpcClient = null;

    public BaseModel(Context paramContext)
    {
        // A null context is rejected up front because the factory is built from it.
        if (paramContext == null) {
            throw new IllegalArgumentException("baseModel:context空");
        }
        rpcClient = new RpcServiceFactory(paramContext);
    }


    public <T extends RpcService> T createService(Class<T> paramClass, String paramString)
    {
        RpcService localObject = this.rpcClient.newRpcService(paramClass, paramString);
        TargetInvocationHandler localRpcInvocationHandler = new TargetInvocationHandler(localObject);
        // The proxy implements every interface of the concrete service class, so T must be one of
        // them or the unchecked cast fails where the result is used.
        return (T) Proxy.newProxyInstance(localObject.getClass().getClassLoader(),
                localObject.getClass().getInterfaces(),
                localRpcInvocationHandler);
    }

    public <T extends RpcClient<? extends RpcRequest, ? extends RpcResponse>> T getService(
            String paramString)
    {
        // A null or empty name yields null without touching the factory.
        if (TextUtils.isEmpty(paramString)) {
            return null;
        }
        if (this.rpcClient != null) {
            return (T) this.rpcClient.getRpcClient(paramString);
        }
        return null;
    }


    public Context getContext()
    {
        return this.rpcClient == null ? null : this.rpcClient.getContext();
    }
}
