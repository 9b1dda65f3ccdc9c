/*
 * Declares callback-based remote calls for point-of-interest and address features such as home and
 * company entries, history, guide and park-line data, start and end info, geocoding and reverse
 * geocoding, text search and recommendations. The interface has no method bodies; each method's
 * annotations describe the call: its path under the interface's path, the HTTP verb where one is
 * given, the request serializer and Gson for the reply. Callers pass a query map, for POST calls
 * also a body, and a callback typed to the response model. The transporter and interceptor
 * annotations sit on the interface, so they apply to every method.
 */
package com.sdk.poibase;

import com.didi.map.certificateencryption.RootCATransporter;
import com.didi.map.nettransformation.UrlRpcInterceptorV2;
import com.didichuxing.foundation.codec.FormSerializer;
import com.didichuxing.foundation.gson.GsonDeserializer;
import com.didichuxing.foundation.gson.GsonSerializer;
import com.didichuxing.foundation.net.rpc.http.annotation.ContentType;
import com.didichuxing.foundation.net.rpc.http.annotation.Get;
import com.didichuxing.foundation.net.rpc.http.annotation.Post;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.annotation.BodyParameter;
import com.didichuxing.foundation.rpc.annotation.Deserialization;
import com.didichuxing.foundation.rpc.annotation.Interception;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.didichuxing.foundation.rpc.annotation.QueryParameter;
import com.didichuxing.foundation.rpc.annotation.Serialization;
import com.didichuxing.foundation.rpc.annotation.TargetThread;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.rpc.annotation.Timeout;
import com.didichuxing.foundation.rpc.annotation.Transport;
import com.sdk.poibase.homecompany.GuessDestSwitchInfo;
import com.sdk.poibase.model.HttpResultBase;
import com.sdk.poibase.model.collection.AddCollection;
import com.sdk.poibase.model.endInfor.DestinationPointInfo;
import com.sdk.poibase.model.guideinfo.PoiGuideInfo;
import com.sdk.poibase.model.parkline.ParkLineInfo;
import com.sdk.poibase.model.poi.ReverseStationsInfo;
import com.sdk.poibase.model.recoperation.RpcRecOperation;
import com.sdk.poibase.model.recsug.BodyInfo;
import com.sdk.poibase.model.recsug.RpcRecSug;
import com.sdk.poibase.model.reversegeo.ReverseGeoResult;
import com.sdk.poibase.model.scene.SceneDataInfo;

import java.util.Map;

/**
 * RPC endpoints of the POI service under "/mapapi"; results are delivered on the main thread.
 */
@Transport(transporter = RootCATransporter.class)
@Interception(value = UrlRpcInterceptorV2.class)
@Path(value = "/mapapi")
public interface PoiBaseRpcService extends RpcService {
    /**
     * No verb annotation, so the request method is whatever the RpcService framework applies by
     * default. All parameters travel in the query map, and the reply is parsed only as the generic
     * HttpResultBase.
     */
    @Path(value = "/deletehomeandcompany")
    @Serialization(value = GsonSerializer.class)
    @Deserialization(value = GsonDeserializer.class)
    void deleteHomeAndCompany(@QueryParameter(value = "") Map<String, Object> map, @TargetThread(value = ThreadType.MAIN) RpcService.Callback<HttpResultBase> callback);

    /**
     * POST with two maps: the first feeds the query string, and the second is the body, encoded by
     * FormSerializer. Every POST here that takes a map body uses this same shape.
     */
    @Path(value = "/getparkline")
    @Post
    @Serialization(value = FormSerializer.class)
    @Deserialization(value = GsonDeserializer.class)
    void getParkLine(@QueryParameter(value = "") Map<String, Object> map, @BodyParameter(value = "") Map<String, Object> bodyMap, @TargetThread(value = ThreadType.MAIN) RpcService.Callback<ParkLineInfo> callback);

    /**
     * Replies with RpcRecSug, the model shared with geocode, textSearch, textSearchWithBody and
     * recommend, so changing that model affects all five endpoints.
     */
    @Path(value = "/gethomeandcompany")
    @Serialization(value = GsonSerializer.class)
    @Deserialization(value = GsonDeserializer.class)
    void getHomeAndCompany(@QueryParameter(value = "") Map<String, Object> map, @TargetThread(value = ThreadType.MAIN) RpcService.Callback<RpcRecSug> callback);

    /**
     * Follows the query-plus-form-body POST shape of getParkLine, with the reply parsed into
     * PoiGuideInfo.
     */
    @Path(value = "/getguideinfo")
    @Post
    @Serialization(value = FormSerializer.class)
    @Deserialization(value = GsonDeserializer.class)
    void getGuideInfo(@QueryParameter(value = "") Map<String, Object> map, @BodyParameter(value = "") Map<String, Object> bodyMap, @TargetThread(value = ThreadType.MAIN) RpcService.Callback<PoiGuideInfo> callback);

    /**
     * GET without a Timeout annotation, so it runs under the framework's default limit.
     * deletePoiWithTimeout calls the same path with the same parameters and a fixed limit.
     */
    @Path(value = "/poidelete")
    @Get
    @Serialization(value = GsonSerializer.class)
    @Deserialization(value = GsonDeserializer.class)
    void deletePoi(@QueryParameter(value = "") Map<String, Object> map, @TargetThread(value = ThreadType.MAIN) RpcService.Callback<HttpResultBase> callback);

    /**
     * Sends only the query map, and the reply is parsed into GuessDestSwitchInfo from the
     * homecompany package.
     */
    @Path(value = "/guessdestswitch")
    @Get
    @Serialization(value = GsonSerializer.class)
    @Deserialization(value = GsonDeserializer.class)
    void guessDestSwitch(@QueryParameter(value = "") Map<String, Object> map, @TargetThread(value = ThreadType.MAIN) RpcService.Callback<GuessDestSwitchInfo> callback);

    /**
     * Sends no body: everything the server receives comes from the query map.
     */
    @Path(value = "/sendaddresshistory")
    @Serialization(value = GsonSerializer.class)
    @Deserialization(value = GsonDeserializer.class)
    void sendAddressHistory(@QueryParameter(value = "") Map<String, Object> map, @TargetThread(value = ThreadType.MAIN) RpcService.Callback<HttpResultBase> callback);

    /**
     * Form POST whose reply is parsed into the generic HttpResultBase rather than a dedicated
     * model.
     */
    @Path(value = "/orderstartsetmodified")
    @Post
    @Serialization(value = FormSerializer.class)
    @Deserialization(value = GsonDeserializer.class)
    void orderStartSetModified(@QueryParameter(value = "") Map<String, Object> map, @BodyParameter(value = "") Map<String, Object> bodyMap, @TargetThread(value = ThreadType.MAIN) RpcService.Callback<HttpResultBase> callback);

    /**
     * Identical to deletePoi apart from the Timeout of 5000 ms, which caps the call at five
     * seconds; pick this one where a hung delete must not hold the caller.
     */
    @Path(value = "/poidelete")
    @Timeout(value = 5000L)
    @Get
    @Serialization(value = GsonSerializer.class)
    @Deserialization(value = GsonDeserializer.class)
    void deletePoiWithTimeout(@QueryParameter(value = "") Map<String, Object> map, @TargetThread(value = ThreadType.MAIN) RpcService.Callback<HttpResultBase> callback);

    /**
     * The path keeps its mixed case, /mapapi/updateCommon, unlike most paths here. The reply is
     * parsed into AddCollection, not HttpResultBase.
     */
    @Path(value = "/updateCommon")
    @Serialization(value = GsonSerializer.class)
    @Deserialization(value = GsonDeserializer.class)
    void updateCommon(@QueryParameter(value = "") Map<String, Object> map, @TargetThread(value = ThreadType.MAIN) RpcService.Callback<AddCollection> callback);

    /**
     * PickupAdditionInfo is used without an import, so by Java rules it resolves from this
     * package. The call otherwise follows the usual form POST shape.
     */
    @Path(value = "/getpickupadditioninfo")
    @Post
    @Serialization(value = FormSerializer.class)
    @Deserialization(value = GsonDeserializer.class)
    void getPickupAdditionInfo(@QueryParameter(value = "") Map<String, Object> map, @BodyParameter(value = "") Map<String, Object> bodyMap, @TargetThread(value = ThreadType.MAIN) RpcService.Callback<PickupAdditionInfo> callback);

    /**
     * Query map only, with the reply parsed into RpcRecOperation.
     */
    @Path(value = "/recpoioperation")
    @Serialization(value = GsonSerializer.class)
    @Deserialization(value = GsonDeserializer.class)
    void recPoiOperation(@QueryParameter(value = "") Map<String, Object> map, @TargetThread(value = ThreadType.MAIN) RpcService.Callback<RpcRecOperation> callback);

    /**
     * Shares ReverseStationsInfo with getPoiInfo, so replies from both /startinfo and /poiinfo
     * must fit that one model.
     */
    @Path(value = "/startinfo")
    @Post
    @Serialization(value = FormSerializer.class)
    @Deserialization(value = GsonDeserializer.class)
    void getStartInfo(@QueryParameter(value = "") Map<String, Object> map, @BodyParameter(value = "") Map<String, Object> bodyMap, @TargetThread(value = ThreadType.MAIN) RpcService.Callback<ReverseStationsInfo> callback);

    /**
     * Query map only, with the reply read as HttpResultBase.
     */
    @Path(value = "/recordclickpoi")
    @Serialization(value = GsonSerializer.class)
    @Deserialization(value = GsonDeserializer.class)
    void recordClickPoi(@QueryParameter(value = "") Map<String, Object> map, @TargetThread(value = ThreadType.MAIN) RpcService.Callback<HttpResultBase> callback);

    /**
     * Unlike updateHomeAndCompany, this call carries a form-encoded body map alongside the query
     * map and is sent as POST.
     */
    @Path(value = "/batchUpdateHcInfo")
    @Post
    @Serialization(value = FormSerializer.class)
    @Deserialization(value = GsonDeserializer.class)
    void batchUpdateHcInfo(@QueryParameter(value = "") Map<String, Object> map, @BodyParameter(value = "") Map<String, Object> bodyMap, @TargetThread(value = ThreadType.MAIN) RpcService.Callback<HttpResultBase> callback);

    /**
     * Here Serialization comes before Path, but annotation order has no effect in Java. Like
     * several neighbours, it declares no verb.
     */
    @Serialization(value = GsonSerializer.class)
    @Path(value = "/reversegeo")
    @Deserialization(value = GsonDeserializer.class)
    void reverseGeo(@QueryParameter(value = "") Map<String, Object> map, @TargetThread(value = ThreadType.MAIN) RpcService.Callback<ReverseGeoResult> callback);

    /**
     * Explicit GET with query parameters only, and the reply read as HttpResultBase.
     */
    @Path(value = "/querydelete")
    @Get
    @Serialization(value = GsonSerializer.class)
    @Deserialization(value = GsonDeserializer.class)
    void queryDelete(@QueryParameter(value = "") Map<String, Object> map, @TargetThread(value = ThreadType.MAIN) RpcService.Callback<HttpResultBase> callback);

    /**
     * Same GET shape as queryDelete, but against /queryaction.
     */
    @Path(value = "/queryaction")
    @Get
    @Serialization(value = GsonSerializer.class)
    @Deserialization(value = GsonDeserializer.class)
    void queryAction(@QueryParameter(value = "") Map<String, Object> map, @TargetThread(value = ThreadType.MAIN) RpcService.Callback<HttpResultBase> callback);

    /**
     * Mixed-case path, like updateCommon, yet the reply here is the generic HttpResultBase while
     * updateCommon returns AddCollection.
     */
    @Path(value = "/deleteCommon")
    @Serialization(value = GsonSerializer.class)
    @Deserialization(value = GsonDeserializer.class)
    void deleteCommon(@QueryParameter(value = "") Map<String, Object> map, @TargetThread(value = ThreadType.MAIN) RpcService.Callback<HttpResultBase> callback);

    /**
     * Form POST whose reply is parsed into SceneDataInfo.
     */
    @Path(value = "/getsceneinfo")
    @Post
    @Serialization(value = FormSerializer.class)
    @Deserialization(value = GsonDeserializer.class)
    void getSceneInfo(@QueryParameter(value = "") Map<String, Object> map, @BodyParameter(value = "") Map<String, Object> bodyMap, @TargetThread(value = ThreadType.MAIN) RpcService.Callback<SceneDataInfo> callback);

    /**
     * Query-map counterpart of batchUpdateHcInfo. It has no body and declares no verb.
     */
    @Path(value = "/updatehomeandcompany")
    @Serialization(value = GsonSerializer.class)
    @Deserialization(value = GsonDeserializer.class)
    void updateHomeAndCompany(@QueryParameter(value = "") Map<String, Object> map, @TargetThread(value = ThreadType.MAIN) RpcService.Callback<HttpResultBase> callback);

    /**
     * Mirrors getStartInfo's form POST, but the reply is parsed into DestinationPointInfo instead
     * of ReverseStationsInfo.
     */
    @Path(value = "/endinfo")
    @Post
    @Serialization(value = FormSerializer.class)
    @Deserialization(value = GsonDeserializer.class)
    void getEndInfo(@QueryParameter(value = "") Map<String, Object> map, @BodyParameter(value = "") Map<String, Object> bodyMap, @TargetThread(value = ThreadType.MAIN) RpcService.Callback<DestinationPointInfo> callback);

    /**
     * Explicit GET with no body and a generic HttpResultBase reply.
     */
    @Path(value = "/clearhistory")
    @Get
    @Serialization(value = GsonSerializer.class)
    @Deserialization(value = GsonDeserializer.class)
    void clearHistory(@QueryParameter(value = "") Map<String, Object> map, @TargetThread(value = ThreadType.MAIN) RpcService.Callback<HttpResultBase> callback);

    /**
     * The reply uses the suggestion model RpcRecSug, not the ReverseGeoResult that reverseGeo
     * returns.
     */
    @Serialization(value = GsonSerializer.class)
    @Path(value = "/geocode")
    @Deserialization(value = GsonDeserializer.class)
    void geocode(@QueryParameter(value = "") Map<String, Object> map, @TargetThread(value = ThreadType.MAIN) RpcService.Callback<RpcRecSug> callback);

    /**
     * Same request shape and reply model as getStartInfo, but on /poiinfo.
     */
    @Path(value = "/poiinfo")
    @Post
    @Serialization(value = FormSerializer.class)
    @Deserialization(value = GsonDeserializer.class)
    void getPoiInfo(@QueryParameter(value = "") Map<String, Object> map, @BodyParameter(value = "") Map<String, Object> bodyMap, @TargetThread(value = ThreadType.MAIN) RpcService.Callback<ReverseStationsInfo> callback);

    /**
     * Query-only variant of /textsearch, with no verb declared. textSearchWithBody posts to the
     * same path.
     */
    @Path(value = "/textsearch")
    @Serialization(value = GsonSerializer.class)
    @Deserialization(value = GsonDeserializer.class)
    void textSearch(@QueryParameter(value = "") Map<String, Object> map, @TargetThread(value = ThreadType.MAIN) RpcService.Callback<RpcRecSug> callback);

    /**
     * The one method whose body is a typed object rather than a map: BodyInfo goes to
     * GsonParamSerializer as body parameter p, and the request declares Content-Type
     * application/json. The form-encoded maps used by the other POST calls do not apply here.
     */
    @Path(value = "/textsearch")
    @Post
    @ContentType(value = "application/json")
    @Serialization(value = GsonParamSerializer.class)
    @Deserialization(value = GsonDeserializer.class)
    void textSearchWithBody(@QueryParameter(value = "") Map<String, Object> map, @BodyParameter(value = "p") BodyInfo bodyInfo, @TargetThread(value = ThreadType.MAIN) RpcService.Callback<RpcRecSug> callback);

    /**
     * Form POST and the last of the five endpoints returning RpcRecSug.
     */
    @Path(value = "/recommend")
    @Post
    @Serialization(value = FormSerializer.class)
    @Deserialization(value = GsonDeserializer.class)
    void recommend(@QueryParameter(value = "") Map<String, Object> map, @BodyParameter(value = "") Map<String, Object> bodyMap, @TargetThread(value = ThreadType.MAIN) RpcService.Callback<RpcRecSug> callback);
}
