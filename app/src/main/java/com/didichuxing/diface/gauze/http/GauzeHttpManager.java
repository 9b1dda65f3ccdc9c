/*
 * Lazily creates one process-wide manager holding a GauzeService client built against
 * GauzeUrlConfig.getCommonUrl(). The base URL is read only once, on the first getInstance call, so
 * later test-host or custom-host changes do not reach this service.
 */
package com.didichuxing.diface.gauze.http;

import android.content.Context;

import com.didichuxing.foundation.rpc.RpcServiceFactory;

public final class GauzeHttpManager {

    private static volatile GauzeHttpManager instance;

    /**
     * Double-checked locking on a volatile field; the context passed on calls after the first is
     * ignored.
     */
    public static GauzeHttpManager getInstance(Context context) {
        if (instance == null) {
            synchronized (GauzeHttpManager.class) {
                if (instance == null) {
                    instance = new GauzeHttpManager(context);
                }
            }
        }
        return instance;
    }

    private final GauzeService service;

    private GauzeHttpManager(Context context) {
        service = new RpcServiceFactory(context)
                .newRpcService(GauzeService.class, GauzeUrlConfig.getCommonUrl());
    }

    public GauzeService getService(){
        return service;
    }

}
