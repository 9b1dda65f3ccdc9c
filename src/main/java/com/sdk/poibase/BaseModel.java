package com.sdk.poibase;

import android.content.Context;
import android.text.TextUtils;

import com.didichuxing.foundation.rpc.hundredtwentygtcjbu;
import com.didichuxing.foundation.rpc.hundredtwentyhwnex;
import com.didichuxing.foundation.rpc.hundredtwentyinxgyo;
import com.didichuxing.foundation.rpc.hundredtwentymowojvzg;
import com.didichuxing.foundation.rpc.hundredtwentyourqwkex;

import java.lang.reflect.Proxy;

public class BaseModel {
    protected hundredtwentyinxgyo rpcClient = null;

    public BaseModel(Context paramContext)
    {
        if (paramContext == null) {
            throw new IllegalArgumentException("baseModel:context空");
        }
        rpcClient = new hundredtwentyinxgyo(paramContext);
    }


    public <T extends hundredtwentygtcjbu> T createService(Class<T> paramClass, String paramString)
    {
        hundredtwentygtcjbu localObject = this.rpcClient.hundredtwentyzbpvfm(paramClass, paramString);
        RpcInvocationHandler localRpcInvocationHandler = new RpcInvocationHandler(localObject);
        return (T) Proxy.newProxyInstance(localObject.getClass().getClassLoader(),
                localObject.getClass().getInterfaces(),
                localRpcInvocationHandler);
    }

    public <T extends hundredtwentyhwnex<? extends hundredtwentymowojvzg, ? extends hundredtwentyourqwkex>> T getService(
            String paramString)
    {
        if (TextUtils.isEmpty(paramString)) {
            return null;
        }
        if (this.rpcClient != null) {
            return this.rpcClient.hundredtwentyzbpvfm(paramString);
        }
        return null;
    }


    public Context getContext()
    {
        return this.rpcClient == null ? null : this.rpcClient.hundredtwentyzbpvfm();
    }
}
