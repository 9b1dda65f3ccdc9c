package com.sdk.poibase;

import android.content.Context;

import com.didichuxing.foundation.rpc.RpcService;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.model.recsug.BodyInfo;
import com.sdk.poibase.homecompany.GuessDestSwitchInfo;
import com.sdk.poibase.model.HttpResultBase;
import com.sdk.poibase.model.collection.AddCollection;
import com.sdk.poibase.model.endInfor.DestinationPointInfo;
import com.sdk.poibase.model.guideinfo.PoiGuideInfo;
import com.sdk.poibase.model.parkline.ParkLineInfo;
import com.sdk.poibase.model.poi.ReverseStationsInfo;
import com.sdk.poibase.model.recoperation.RpcRecOperation;
import com.sdk.poibase.model.recsug.RpcRecSug;
import com.sdk.poibase.model.reversegeo.ReverseGeoResult;
import com.sdk.poibase.model.scene.SceneDataInfo;

import java.util.Map;

/** PoiBase over the POI RPC service (through BaseModel's forwarding proxy), on the online or the test host. */
public class PoiBaseImpl extends BaseModel implements PoiBase {
    private static final String HOST = "https://poi-map.host-a.example";
    private static final String TEST_HOST = "https://poi-map-test.host-a.example";
    private static PoiBaseImpl instance;

    private final PoiBaseRpcService service;
    private final boolean test;

    private PoiBaseImpl(Context context, boolean test) {
        super(context);
        this.test = test;
        this.service = createService(PoiBaseRpcService.class, test ? TEST_HOST : HOST);
    }

    public static synchronized PoiBase getInstance(Context context, boolean isTest) {
        if (instance == null || instance.test != isTest) {
            instance = new PoiBaseImpl(context, isTest);
        }
        return instance;
    }

    /** The param's map plus what the request is about: the search, its city, the selected place and the destination. */
    private Map<String, Object> params(PoiSelectParam param) {
        Map<String, Object> map = param.toParamMap(getContext());
        map.put("query", param.query);
        map.put("city_id", param.city_id);
        map.put("place_type", param.placeType);
        map.put("order_type", param.order_type);
        map.put("departure_time", param.departure_time);
        map.put("assist", param.assist);
        map.put("mansearch", param.mansearch);
        map.put("is_test", param.is_test);
        if (param.hasValidStartPoi()) {
            RpcPoiBaseInfo place = param.startPoiAddressPair.rpcPoi.base_info;
            map.put("select_lat", place.lat);
            map.put("select_lng", place.lng);
            map.put("poi_id", place.poi_id);
        }
        if (param.hasValidEndPoi()) {
            map.put("end_lat", param.endPoiAddressPair.rpcPoi.base_info.lat);
            map.put("end_lng", param.endPoiAddressPair.rpcPoi.base_info.lng);
        }
        return map;
    }

    @Override
    public void getHomeAndCompany(PoiSelectParam param, RpcService.Callback<RpcRecSug> callback) {
        service.getHomeAndCompany(params(param), callback);
    }

    @Override
    public void updateHomeAndCompany(PoiSelectParam param, RpcService.Callback<HttpResultBase> callback) {
        service.updateHomeAndCompany(params(param), callback);
    }

    @Override
    public void deleteHomeAndCompany(PoiSelectParam param, RpcService.Callback<HttpResultBase> callback) {
        service.deleteHomeAndCompany(params(param), callback);
    }

    @Override
    public void textSearch(PoiSelectParam param, RpcService.Callback<RpcRecSug> callback) {
        service.textSearch(params(param), callback);
    }

    @Override
    public void textSearchWithBody(PoiSelectParam param, RpcService.Callback<RpcRecSug> callback) {
        service.textSearchWithBody(params(param), new BodyInfo(param.query), callback);
    }

    @Override
    public void recommend(PoiSelectParam param, RpcService.Callback<RpcRecSug> callback) {
        service.recommend(params(param), param.createExtraMap(), callback);
    }

    @Override
    public void reverseGeo(PoiSelectParam param, RpcService.Callback<ReverseGeoResult> callback) {
        service.reverseGeo(params(param), callback);
    }

    @Override
    public void geocode(PoiSelectParam param, RpcService.Callback<RpcRecSug> callback) {
        service.geocode(params(param), callback);
    }

    @Override
    public void getPoiInfo(PoiSelectParam param, RpcService.Callback<ReverseStationsInfo> callback) {
        service.getPoiInfo(params(param), param.createExtraMap(), callback);
    }

    @Override
    public void getStartInfo(PoiSelectParam param, RpcService.Callback<ReverseStationsInfo> callback) {
        service.getStartInfo(params(param), param.createExtraMap(), callback);
    }

    @Override
    public void getEndInfo(PoiSelectParam param, RpcService.Callback<DestinationPointInfo> callback) {
        service.getEndInfo(params(param), param.createExtraMap(), callback);
    }

    @Override
    public void getParkLine(PoiSelectParam param, RpcService.Callback<ParkLineInfo> callback) {
        service.getParkLine(params(param), param.createExtraMap(), callback);
    }

    @Override
    public void getGuideInfo(PoiSelectParam param, RpcService.Callback<PoiGuideInfo> callback) {
        service.getGuideInfo(params(param), param.createExtraMap(), callback);
    }

    @Override
    public void getPickupAdditionInfo(PoiSelectParam param, RpcService.Callback<PickupAdditionInfo> callback) {
        service.getPickupAdditionInfo(params(param), param.createExtraMap(), callback);
    }

    @Override
    public void getSceneInfo(PoiSelectParam param, RpcService.Callback<SceneDataInfo> callback) {
        service.getSceneInfo(params(param), param.createExtraMap(), callback);
    }

    @Override
    public void deletePoi(PoiDeleteParam param, RpcService.Callback<HttpResultBase> callback) {
        service.deletePoi(param.toParamMap(getContext()), callback);
    }

    @Override
    public void deletePoiWithTimeout(PoiDeleteParam param, RpcService.Callback<HttpResultBase> callback) {
        service.deletePoiWithTimeout(param.toParamMap(getContext()), callback);
    }

    @Override
    public void queryDelete(PoiDeleteParam param, RpcService.Callback<HttpResultBase> callback) {
        service.queryDelete(param.toParamMap(getContext()), callback);
    }

    @Override
    public void queryAction(PoiSelectParam param, RpcService.Callback<HttpResultBase> callback) {
        service.queryAction(params(param), callback);
    }

    @Override
    public void recPoiOperation(PoiSelectParam param, RpcService.Callback<RpcRecOperation> callback) {
        service.recPoiOperation(params(param), callback);
    }

    @Override
    public void recordClickPoi(PoiSelectParam param, RpcService.Callback<HttpResultBase> callback) {
        service.recordClickPoi(params(param), callback);
    }

    @Override
    public void sendAddressHistory(PoiSelectParam param, RpcService.Callback<HttpResultBase> callback) {
        service.sendAddressHistory(params(param), callback);
    }

    @Override
    public void clearHistory(PoiSelectParam param, RpcService.Callback<HttpResultBase> callback) {
        service.clearHistory(params(param), callback);
    }

    @Override
    public void updateCommon(PoiSelectParam param, RpcService.Callback<AddCollection> callback) {
        service.updateCommon(params(param), callback);
    }

    @Override
    public void deleteCommon(PoiDeleteParam param, RpcService.Callback<HttpResultBase> callback) {
        service.deleteCommon(param.toParamMap(getContext()), callback);
    }

    @Override
    public void batchUpdateHcInfo(PoiSelectParam param, RpcService.Callback<HttpResultBase> callback) {
        service.batchUpdateHcInfo(params(param), param.createExtraMap(), callback);
    }

    @Override
    public void guessDestSwitch(PoiSelectParam param, RpcService.Callback<GuessDestSwitchInfo> callback) {
        service.guessDestSwitch(params(param), callback);
    }

    @Override
    public void orderStartSetModified(PoiSelectParam param, RpcService.Callback<HttpResultBase> callback) {
        service.orderStartSetModified(params(param), param.createExtraMap(), callback);
    }
}
