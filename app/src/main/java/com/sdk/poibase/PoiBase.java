package com.sdk.poibase;

import com.didichuxing.foundation.rpc.RpcService;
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

/** The POI service: each call sends what its param says and hands the answer to the callback on the main thread. */
public interface PoiBase {
    void getHomeAndCompany(PoiSelectParam param, RpcService.Callback<RpcRecSug> callback);

    void updateHomeAndCompany(PoiSelectParam param, RpcService.Callback<HttpResultBase> callback);

    void deleteHomeAndCompany(PoiSelectParam param, RpcService.Callback<HttpResultBase> callback);

    void textSearch(PoiSelectParam param, RpcService.Callback<RpcRecSug> callback);

    void textSearchWithBody(PoiSelectParam param, RpcService.Callback<RpcRecSug> callback);

    void recommend(PoiSelectParam param, RpcService.Callback<RpcRecSug> callback);

    void reverseGeo(PoiSelectParam param, RpcService.Callback<ReverseGeoResult> callback);

    void geocode(PoiSelectParam param, RpcService.Callback<RpcRecSug> callback);

    void getPoiInfo(PoiSelectParam param, RpcService.Callback<ReverseStationsInfo> callback);

    void getStartInfo(PoiSelectParam param, RpcService.Callback<ReverseStationsInfo> callback);

    void getEndInfo(PoiSelectParam param, RpcService.Callback<DestinationPointInfo> callback);

    void getParkLine(PoiSelectParam param, RpcService.Callback<ParkLineInfo> callback);

    void getGuideInfo(PoiSelectParam param, RpcService.Callback<PoiGuideInfo> callback);

    void getPickupAdditionInfo(PoiSelectParam param, RpcService.Callback<PickupAdditionInfo> callback);

    void getSceneInfo(PoiSelectParam param, RpcService.Callback<SceneDataInfo> callback);

    void deletePoi(PoiDeleteParam param, RpcService.Callback<HttpResultBase> callback);

    void deletePoiWithTimeout(PoiDeleteParam param, RpcService.Callback<HttpResultBase> callback);

    void queryDelete(PoiDeleteParam param, RpcService.Callback<HttpResultBase> callback);

    void queryAction(PoiSelectParam param, RpcService.Callback<HttpResultBase> callback);

    void recPoiOperation(PoiSelectParam param, RpcService.Callback<RpcRecOperation> callback);

    void recordClickPoi(PoiSelectParam param, RpcService.Callback<HttpResultBase> callback);

    void sendAddressHistory(PoiSelectParam param, RpcService.Callback<HttpResultBase> callback);

    void clearHistory(PoiSelectParam param, RpcService.Callback<HttpResultBase> callback);

    void updateCommon(PoiSelectParam param, RpcService.Callback<AddCollection> callback);

    void deleteCommon(PoiDeleteParam param, RpcService.Callback<HttpResultBase> callback);

    void batchUpdateHcInfo(PoiSelectParam param, RpcService.Callback<HttpResultBase> callback);

    void guessDestSwitch(PoiSelectParam param, RpcService.Callback<GuessDestSwitchInfo> callback);

    void orderStartSetModified(PoiSelectParam param, RpcService.Callback<HttpResultBase> callback);
}
