/*
 * Declares three POST RPCs used by the suggestion code: text search and two city-list variants.
 * Each call sends its HashMap as a Gson-serialized body, parses the reply with Gson and runs the
 * callback on the main thread. The host comes from whoever builds the proxy, and every call passes
 * through UrlRpcInterceptorV2 and RootCATransporter.
 */
package com.didi.map.sug.business.hundredtwentyzbpvfm;

import com.didi.map.certificateencryption.RootCATransporter;
import com.didi.map.nettransformation.UrlRpcInterceptorV2;
import com.didi.map.sug.business.data.CityListResponse;
import com.didi.map.sug.business.data.QueryAddress;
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
public interface SugRpcApi extends RpcService {
    /**
     * GeoSearchClient.textSearch calls this on the POI host; the path equals the one
     * SugHostConfig.getTextSearchUrl builds.
     */
    @Path(value = "/mapapi/textsearch")
    @Serialization(value = GsonSerializer.class)
    @Post
    @Deserialization(value = GsonDeserializer.class)
    void textSearch(@BodyParameter(value = "")
                    HashMap<String, Object> params,
                    @TargetThread(value = ThreadType.MAIN)
                    RpcService.Callback<QueryAddress>
                            callback);


    /**
     * CityListFetcherImpl chooses this call when SugHostConfig is disabled.
     */
    @Path(value = "/api/v2/getCities")
    @Serialization(value = GsonSerializer.class)
    @Post
    @Deserialization(value = GsonDeserializer.class)
    void getCities(@BodyParameter(value = "")
                   HashMap<String, Object> params,
                   @TargetThread(value = ThreadType.MAIN)
                    RpcService.Callback<CityListResponse>
                                                    callback);

    /**
     * CityListFetcherImpl chooses this call when SugHostConfig is enabled. It shares the parameter
     * map and CityListResponse type with getCities, so callers switch between the two without
     * changing the map or callback.
     */
    @Path(value = "/biz-api/v1/driver/dGetCityList/index")
    @Serialization(value = GsonSerializer.class)
    @Post
    @Deserialization(value = GsonDeserializer.class)
    void getCityList(@BodyParameter(value = "")
                     HashMap<String, Object> params,
                     @TargetThread(value = ThreadType.MAIN)
                    RpcService.Callback<CityListResponse>
                                                    callback);

}
