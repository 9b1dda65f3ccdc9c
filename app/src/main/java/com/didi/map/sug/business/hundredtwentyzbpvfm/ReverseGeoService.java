/*
 * Declares the reverse geocoding RPC for the foundation RPC framework. The interface-level
 * annotations route calls through UrlRpcInterceptorV2 and RootCATransporter under the /mapapi
 * path. The method posts the parameter map as a Gson body and parses the reply into ReverseAddress
 * on the main thread.
 */
package com.didi.map.sug.business.hundredtwentyzbpvfm;

import com.didi.map.certificateencryption.RootCATransporter;
import com.didi.map.nettransformation.UrlRpcInterceptorV2;
import com.didi.map.sug.business.data.ReverseAddress;
import com.didichuxing.foundation.gson.GsonDeserializer;
import com.didichuxing.foundation.gson.GsonSerializer;
import com.didichuxing.foundation.net.rpc.http.annotation.Post;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.annotation.BodyParameter;
import com.didichuxing.foundation.rpc.annotation.Deserialization;
import com.didichuxing.foundation.rpc.annotation.Interception;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.didichuxing.foundation.rpc.annotation.Serialization;
import com.didichuxing.foundation.rpc.annotation.TargetThread;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.rpc.annotation.Transport;

import java.util.HashMap;

@Interception(value = UrlRpcInterceptorV2.class)
@Transport(transporter = RootCATransporter.class)
@Path(value = "/mapapi")
public interface ReverseGeoService extends RpcService {
    /**
     * Empty marker interface with no members; GeoSearchApi extends it.
     */
    interface SugTag {}

    /**
     * This path sits under the interface-level /mapapi, matching the suffix
     * SugHostConfig.getReverseGeoUrl appends, and the callback type fixes the response to
     * ReverseAddress.
     */
    @Path(value = "/reversegeo")
    @Serialization(value = GsonSerializer.class)
    @Post
    @Deserialization(value = GsonDeserializer.class)
    void fetchReverseGeo(@BodyParameter(value = "")
                         HashMap<String, Object> params,
                         @TargetThread(value = ThreadType.MAIN)
                            RpcService.Callback<ReverseAddress>
                                    callback);
}
