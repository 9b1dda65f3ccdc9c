package com.sdk.poibase;

import com.didi.map.certificateencryption.RootCATransporter;
import com.didi.map.nettransformation.UrlRpcInterceptorV2;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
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
@com.didichuxing.foundation.rpc.annotation.hundredtwentygtcjbu(hundredtwentyydejbexd = RootCATransporter.class)
@com.didichuxing.foundation.rpc.annotation.hundredtwentycxeegmgmh(hundredtwentyzbpvfm = UrlRpcInterceptorV2.class)
@com.didichuxing.foundation.rpc.annotation.hundredtwentywcaacsk(hundredtwentyzbpvfm = "/mapapi")
public interface PoiBaseRpcService extends com.didichuxing.foundation.rpc.hundredtwentygtcjbu {
    @com.didichuxing.foundation.rpc.annotation.hundredtwentywcaacsk(hundredtwentyzbpvfm = "/deletehomeandcompany")
    @com.didichuxing.foundation.rpc.annotation.hundredtwentymowojvzg(hundredtwentyzbpvfm = com.didichuxing.foundation.gson.hundredtwentymlftd.class)
    @com.didichuxing.foundation.rpc.annotation.hundredtwentyydejbexd_2(hundredtwentyzbpvfm = com.didichuxing.foundation.gson.hundredtwentyzbpvfm_2.class)
    void deleteHomeAndCompany(@com.didichuxing.foundation.rpc.annotation.hundredtwentylcyvtam(hundredtwentyzbpvfm = "") Map<String, Object> map, @com.didichuxing.foundation.rpc.annotation.hundredtwentyourqwkex(hundredtwentyzbpvfm = ThreadType.MAIN) com.didichuxing.foundation.rpc.hundredtwentygtcjbu.hundredtwentyzbpvfm_2<HttpResultBase> callback);

    @com.didichuxing.foundation.rpc.annotation.hundredtwentywcaacsk(hundredtwentyzbpvfm = "/getparkline")
    @com.didichuxing.foundation.net.rpc.http.hundredtwentyzbpvfm.hundredtwentycxeegmgmh
    @com.didichuxing.foundation.rpc.annotation.hundredtwentymowojvzg(hundredtwentyzbpvfm = com.didichuxing.foundation.net.rpc.http.hundredtwentymlftd.class)
    @com.didichuxing.foundation.rpc.annotation.hundredtwentyydejbexd_2(hundredtwentyzbpvfm = com.didichuxing.foundation.gson.hundredtwentyzbpvfm_2.class)
    void getParkLine(@com.didichuxing.foundation.rpc.annotation.hundredtwentylcyvtam(hundredtwentyzbpvfm = "") Map<String, Object> map, @com.didichuxing.foundation.rpc.annotation.hundredtwentyzbpvfm_2(hundredtwentyzbpvfm = "") Map<String, Object> bodyMap, @com.didichuxing.foundation.rpc.annotation.hundredtwentyourqwkex(hundredtwentyzbpvfm = ThreadType.MAIN) com.didichuxing.foundation.rpc.hundredtwentygtcjbu.hundredtwentyzbpvfm_2<ParkLineInfo> callback);

    @com.didichuxing.foundation.rpc.annotation.hundredtwentywcaacsk(hundredtwentyzbpvfm = "/gethomeandcompany")
    @com.didichuxing.foundation.rpc.annotation.hundredtwentymowojvzg(hundredtwentyzbpvfm = com.didichuxing.foundation.gson.hundredtwentymlftd.class)
    @com.didichuxing.foundation.rpc.annotation.hundredtwentyydejbexd_2(hundredtwentyzbpvfm = com.didichuxing.foundation.gson.hundredtwentyzbpvfm_2.class)
    void getHomeAndCompany(@com.didichuxing.foundation.rpc.annotation.hundredtwentylcyvtam(hundredtwentyzbpvfm = "") Map<String, Object> map, @com.didichuxing.foundation.rpc.annotation.hundredtwentyourqwkex(hundredtwentyzbpvfm = ThreadType.MAIN) com.didichuxing.foundation.rpc.hundredtwentygtcjbu.hundredtwentyzbpvfm_2<RpcRecSug> callback);

    @com.didichuxing.foundation.rpc.annotation.hundredtwentywcaacsk(hundredtwentyzbpvfm = "/getguideinfo")
    @com.didichuxing.foundation.net.rpc.http.hundredtwentyzbpvfm.hundredtwentycxeegmgmh
    @com.didichuxing.foundation.rpc.annotation.hundredtwentymowojvzg(hundredtwentyzbpvfm = com.didichuxing.foundation.net.rpc.http.hundredtwentymlftd.class)
    @com.didichuxing.foundation.rpc.annotation.hundredtwentyydejbexd_2(hundredtwentyzbpvfm = com.didichuxing.foundation.gson.hundredtwentyzbpvfm_2.class)
    void getGuideInfo(@com.didichuxing.foundation.rpc.annotation.hundredtwentylcyvtam(hundredtwentyzbpvfm = "") Map<String, Object> map, @com.didichuxing.foundation.rpc.annotation.hundredtwentyzbpvfm_2(hundredtwentyzbpvfm = "") Map<String, Object> bodyMap, @com.didichuxing.foundation.rpc.annotation.hundredtwentyourqwkex(hundredtwentyzbpvfm = ThreadType.MAIN) com.didichuxing.foundation.rpc.hundredtwentygtcjbu.hundredtwentyzbpvfm_2<PoiGuideInfo> callback);

    @com.didichuxing.foundation.rpc.annotation.hundredtwentywcaacsk(hundredtwentyzbpvfm = "/poidelete")
    @com.didichuxing.foundation.net.rpc.http.hundredtwentyzbpvfm.hundredtwentyydejbexd_2
    @com.didichuxing.foundation.rpc.annotation.hundredtwentymowojvzg(hundredtwentyzbpvfm = com.didichuxing.foundation.gson.hundredtwentymlftd.class)
    @com.didichuxing.foundation.rpc.annotation.hundredtwentyydejbexd_2(hundredtwentyzbpvfm = com.didichuxing.foundation.gson.hundredtwentyzbpvfm_2.class)
    void deletePoi(@com.didichuxing.foundation.rpc.annotation.hundredtwentylcyvtam(hundredtwentyzbpvfm = "") Map<String, Object> map, @com.didichuxing.foundation.rpc.annotation.hundredtwentyourqwkex(hundredtwentyzbpvfm = ThreadType.MAIN) com.didichuxing.foundation.rpc.hundredtwentygtcjbu.hundredtwentyzbpvfm_2<HttpResultBase> callback);

    @com.didichuxing.foundation.rpc.annotation.hundredtwentywcaacsk(hundredtwentyzbpvfm = "/guessdestswitch")
    @com.didichuxing.foundation.net.rpc.http.hundredtwentyzbpvfm.hundredtwentyydejbexd_2
    @com.didichuxing.foundation.rpc.annotation.hundredtwentymowojvzg(hundredtwentyzbpvfm = com.didichuxing.foundation.gson.hundredtwentymlftd.class)
    @com.didichuxing.foundation.rpc.annotation.hundredtwentyydejbexd_2(hundredtwentyzbpvfm = com.didichuxing.foundation.gson.hundredtwentyzbpvfm_2.class)
    void guessDestSwitch(@com.didichuxing.foundation.rpc.annotation.hundredtwentylcyvtam(hundredtwentyzbpvfm = "") Map<String, Object> map, @com.didichuxing.foundation.rpc.annotation.hundredtwentyourqwkex(hundredtwentyzbpvfm = ThreadType.MAIN) com.didichuxing.foundation.rpc.hundredtwentygtcjbu.hundredtwentyzbpvfm_2<GuessDestSwitchInfo> callback);

    @com.didichuxing.foundation.rpc.annotation.hundredtwentywcaacsk(hundredtwentyzbpvfm = "/sendaddresshistory")
    @com.didichuxing.foundation.rpc.annotation.hundredtwentymowojvzg(hundredtwentyzbpvfm = com.didichuxing.foundation.gson.hundredtwentymlftd.class)
    @com.didichuxing.foundation.rpc.annotation.hundredtwentyydejbexd_2(hundredtwentyzbpvfm = com.didichuxing.foundation.gson.hundredtwentyzbpvfm_2.class)
    void sendAddressHistory(@com.didichuxing.foundation.rpc.annotation.hundredtwentylcyvtam(hundredtwentyzbpvfm = "") Map<String, Object> map, @com.didichuxing.foundation.rpc.annotation.hundredtwentyourqwkex(hundredtwentyzbpvfm = ThreadType.MAIN) com.didichuxing.foundation.rpc.hundredtwentygtcjbu.hundredtwentyzbpvfm_2<HttpResultBase> callback);

    @com.didichuxing.foundation.rpc.annotation.hundredtwentywcaacsk(hundredtwentyzbpvfm = "/orderstartsetmodified")
    @com.didichuxing.foundation.net.rpc.http.hundredtwentyzbpvfm.hundredtwentycxeegmgmh
    @com.didichuxing.foundation.rpc.annotation.hundredtwentymowojvzg(hundredtwentyzbpvfm = com.didichuxing.foundation.net.rpc.http.hundredtwentymlftd.class)
    @com.didichuxing.foundation.rpc.annotation.hundredtwentyydejbexd_2(hundredtwentyzbpvfm = com.didichuxing.foundation.gson.hundredtwentyzbpvfm_2.class)
    void orderStartSetModified(@com.didichuxing.foundation.rpc.annotation.hundredtwentylcyvtam(hundredtwentyzbpvfm = "") Map<String, Object> map, @com.didichuxing.foundation.rpc.annotation.hundredtwentyzbpvfm_2(hundredtwentyzbpvfm = "") Map<String, Object> bodyMap, @com.didichuxing.foundation.rpc.annotation.hundredtwentyourqwkex(hundredtwentyzbpvfm = ThreadType.MAIN) com.didichuxing.foundation.rpc.hundredtwentygtcjbu.hundredtwentyzbpvfm_2<HttpResultBase> callback);

    @com.didichuxing.foundation.rpc.annotation.hundredtwentywcaacsk(hundredtwentyzbpvfm = "/poidelete")
    @com.didichuxing.foundation.rpc.annotation.hundredtwentyqcjpmhp(hundredtwentyzbpvfm = 5000L)
    @com.didichuxing.foundation.net.rpc.http.hundredtwentyzbpvfm.hundredtwentyydejbexd_2
    @com.didichuxing.foundation.rpc.annotation.hundredtwentymowojvzg(hundredtwentyzbpvfm = com.didichuxing.foundation.gson.hundredtwentymlftd.class)
    @com.didichuxing.foundation.rpc.annotation.hundredtwentyydejbexd_2(hundredtwentyzbpvfm = com.didichuxing.foundation.gson.hundredtwentyzbpvfm_2.class)
    void deletePoiWithTimeout(@com.didichuxing.foundation.rpc.annotation.hundredtwentylcyvtam(hundredtwentyzbpvfm = "") Map<String, Object> map, @com.didichuxing.foundation.rpc.annotation.hundredtwentyourqwkex(hundredtwentyzbpvfm = ThreadType.MAIN) com.didichuxing.foundation.rpc.hundredtwentygtcjbu.hundredtwentyzbpvfm_2<HttpResultBase> callback);

    @com.didichuxing.foundation.rpc.annotation.hundredtwentywcaacsk(hundredtwentyzbpvfm = "/updateCommon")
    @com.didichuxing.foundation.rpc.annotation.hundredtwentymowojvzg(hundredtwentyzbpvfm = com.didichuxing.foundation.gson.hundredtwentymlftd.class)
    @com.didichuxing.foundation.rpc.annotation.hundredtwentyydejbexd_2(hundredtwentyzbpvfm = com.didichuxing.foundation.gson.hundredtwentyzbpvfm_2.class)
    void updateCommon(@com.didichuxing.foundation.rpc.annotation.hundredtwentylcyvtam(hundredtwentyzbpvfm = "") Map<String, Object> map, @com.didichuxing.foundation.rpc.annotation.hundredtwentyourqwkex(hundredtwentyzbpvfm = ThreadType.MAIN) com.didichuxing.foundation.rpc.hundredtwentygtcjbu.hundredtwentyzbpvfm_2<AddCollection> callback);

    @com.didichuxing.foundation.rpc.annotation.hundredtwentywcaacsk(hundredtwentyzbpvfm = "/getpickupadditioninfo")
    @com.didichuxing.foundation.net.rpc.http.hundredtwentyzbpvfm.hundredtwentycxeegmgmh
    @com.didichuxing.foundation.rpc.annotation.hundredtwentymowojvzg(hundredtwentyzbpvfm = com.didichuxing.foundation.net.rpc.http.hundredtwentymlftd.class)
    @com.didichuxing.foundation.rpc.annotation.hundredtwentyydejbexd_2(hundredtwentyzbpvfm = com.didichuxing.foundation.gson.hundredtwentyzbpvfm_2.class)
    void getPickupAdditionInfo(@com.didichuxing.foundation.rpc.annotation.hundredtwentylcyvtam(hundredtwentyzbpvfm = "") Map<String, Object> map, @com.didichuxing.foundation.rpc.annotation.hundredtwentyzbpvfm_2(hundredtwentyzbpvfm = "") Map<String, Object> bodyMap, @com.didichuxing.foundation.rpc.annotation.hundredtwentyourqwkex(hundredtwentyzbpvfm = ThreadType.MAIN) com.didichuxing.foundation.rpc.hundredtwentygtcjbu.hundredtwentyzbpvfm_2<PickupAdditionInfo> callback);

    @com.didichuxing.foundation.rpc.annotation.hundredtwentywcaacsk(hundredtwentyzbpvfm = "/recpoioperation")
    @com.didichuxing.foundation.rpc.annotation.hundredtwentymowojvzg(hundredtwentyzbpvfm = com.didichuxing.foundation.gson.hundredtwentymlftd.class)
    @com.didichuxing.foundation.rpc.annotation.hundredtwentyydejbexd_2(hundredtwentyzbpvfm = com.didichuxing.foundation.gson.hundredtwentyzbpvfm_2.class)
    void recPoiOperation(@com.didichuxing.foundation.rpc.annotation.hundredtwentylcyvtam(hundredtwentyzbpvfm = "") Map<String, Object> map, @com.didichuxing.foundation.rpc.annotation.hundredtwentyourqwkex(hundredtwentyzbpvfm = ThreadType.MAIN) com.didichuxing.foundation.rpc.hundredtwentygtcjbu.hundredtwentyzbpvfm_2<RpcRecOperation> callback);

    @com.didichuxing.foundation.rpc.annotation.hundredtwentywcaacsk(hundredtwentyzbpvfm = "/startinfo")
    @com.didichuxing.foundation.net.rpc.http.hundredtwentyzbpvfm.hundredtwentycxeegmgmh
    @com.didichuxing.foundation.rpc.annotation.hundredtwentymowojvzg(hundredtwentyzbpvfm = com.didichuxing.foundation.net.rpc.http.hundredtwentymlftd.class)
    @com.didichuxing.foundation.rpc.annotation.hundredtwentyydejbexd_2(hundredtwentyzbpvfm = com.didichuxing.foundation.gson.hundredtwentyzbpvfm_2.class)
    void getStartInfo(@com.didichuxing.foundation.rpc.annotation.hundredtwentylcyvtam(hundredtwentyzbpvfm = "") Map<String, Object> map, @com.didichuxing.foundation.rpc.annotation.hundredtwentyzbpvfm_2(hundredtwentyzbpvfm = "") Map<String, Object> bodyMap, @com.didichuxing.foundation.rpc.annotation.hundredtwentyourqwkex(hundredtwentyzbpvfm = ThreadType.MAIN) com.didichuxing.foundation.rpc.hundredtwentygtcjbu.hundredtwentyzbpvfm_2<ReverseStationsInfo> callback);

    @com.didichuxing.foundation.rpc.annotation.hundredtwentywcaacsk(hundredtwentyzbpvfm = "/recordclickpoi")
    @com.didichuxing.foundation.rpc.annotation.hundredtwentymowojvzg(hundredtwentyzbpvfm = com.didichuxing.foundation.gson.hundredtwentymlftd.class)
    @com.didichuxing.foundation.rpc.annotation.hundredtwentyydejbexd_2(hundredtwentyzbpvfm = com.didichuxing.foundation.gson.hundredtwentyzbpvfm_2.class)
    void recordClickPoi(@com.didichuxing.foundation.rpc.annotation.hundredtwentylcyvtam(hundredtwentyzbpvfm = "") Map<String, Object> map, @com.didichuxing.foundation.rpc.annotation.hundredtwentyourqwkex(hundredtwentyzbpvfm = ThreadType.MAIN) com.didichuxing.foundation.rpc.hundredtwentygtcjbu.hundredtwentyzbpvfm_2<HttpResultBase> callback);

    @com.didichuxing.foundation.rpc.annotation.hundredtwentywcaacsk(hundredtwentyzbpvfm = "/batchUpdateHcInfo")
    @com.didichuxing.foundation.net.rpc.http.hundredtwentyzbpvfm.hundredtwentycxeegmgmh
    @com.didichuxing.foundation.rpc.annotation.hundredtwentymowojvzg(hundredtwentyzbpvfm = com.didichuxing.foundation.net.rpc.http.hundredtwentymlftd.class)
    @com.didichuxing.foundation.rpc.annotation.hundredtwentyydejbexd_2(hundredtwentyzbpvfm = com.didichuxing.foundation.gson.hundredtwentyzbpvfm_2.class)
    void batchUpdateHcInfo(@com.didichuxing.foundation.rpc.annotation.hundredtwentylcyvtam(hundredtwentyzbpvfm = "") Map<String, Object> map, @com.didichuxing.foundation.rpc.annotation.hundredtwentyzbpvfm_2(hundredtwentyzbpvfm = "") Map<String, Object> bodyMap, @com.didichuxing.foundation.rpc.annotation.hundredtwentyourqwkex(hundredtwentyzbpvfm = ThreadType.MAIN) com.didichuxing.foundation.rpc.hundredtwentygtcjbu.hundredtwentyzbpvfm_2<HttpResultBase> callback);

    @com.didichuxing.foundation.rpc.annotation.hundredtwentymowojvzg(hundredtwentyzbpvfm = com.didichuxing.foundation.gson.hundredtwentymlftd.class)
    @com.didichuxing.foundation.rpc.annotation.hundredtwentywcaacsk(hundredtwentyzbpvfm = "/reversegeo")
    @com.didichuxing.foundation.rpc.annotation.hundredtwentyydejbexd_2(hundredtwentyzbpvfm = com.didichuxing.foundation.gson.hundredtwentyzbpvfm_2.class)
    void reverseGeo(@com.didichuxing.foundation.rpc.annotation.hundredtwentylcyvtam(hundredtwentyzbpvfm = "") Map<String, Object> map, @com.didichuxing.foundation.rpc.annotation.hundredtwentyourqwkex(hundredtwentyzbpvfm = ThreadType.MAIN) com.didichuxing.foundation.rpc.hundredtwentygtcjbu.hundredtwentyzbpvfm_2<ReverseGeoResult> callback);

    @com.didichuxing.foundation.rpc.annotation.hundredtwentywcaacsk(hundredtwentyzbpvfm = "/querydelete")
    @com.didichuxing.foundation.net.rpc.http.hundredtwentyzbpvfm.hundredtwentyydejbexd_2
    @com.didichuxing.foundation.rpc.annotation.hundredtwentymowojvzg(hundredtwentyzbpvfm = com.didichuxing.foundation.gson.hundredtwentymlftd.class)
    @com.didichuxing.foundation.rpc.annotation.hundredtwentyydejbexd_2(hundredtwentyzbpvfm = com.didichuxing.foundation.gson.hundredtwentyzbpvfm_2.class)
    void queryDelete(@com.didichuxing.foundation.rpc.annotation.hundredtwentylcyvtam(hundredtwentyzbpvfm = "") Map<String, Object> map, @com.didichuxing.foundation.rpc.annotation.hundredtwentyourqwkex(hundredtwentyzbpvfm = ThreadType.MAIN) com.didichuxing.foundation.rpc.hundredtwentygtcjbu.hundredtwentyzbpvfm_2<HttpResultBase> callback);

    @com.didichuxing.foundation.rpc.annotation.hundredtwentywcaacsk(hundredtwentyzbpvfm = "/queryaction")
    @com.didichuxing.foundation.net.rpc.http.hundredtwentyzbpvfm.hundredtwentyydejbexd_2
    @com.didichuxing.foundation.rpc.annotation.hundredtwentymowojvzg(hundredtwentyzbpvfm = com.didichuxing.foundation.gson.hundredtwentymlftd.class)
    @com.didichuxing.foundation.rpc.annotation.hundredtwentyydejbexd_2(hundredtwentyzbpvfm = com.didichuxing.foundation.gson.hundredtwentyzbpvfm_2.class)
    void queryAction(@com.didichuxing.foundation.rpc.annotation.hundredtwentylcyvtam(hundredtwentyzbpvfm = "") Map<String, Object> map, @com.didichuxing.foundation.rpc.annotation.hundredtwentyourqwkex(hundredtwentyzbpvfm = ThreadType.MAIN) com.didichuxing.foundation.rpc.hundredtwentygtcjbu.hundredtwentyzbpvfm_2<HttpResultBase> callback);

    @com.didichuxing.foundation.rpc.annotation.hundredtwentywcaacsk(hundredtwentyzbpvfm = "/deleteCommon")
    @com.didichuxing.foundation.rpc.annotation.hundredtwentymowojvzg(hundredtwentyzbpvfm = com.didichuxing.foundation.gson.hundredtwentymlftd.class)
    @com.didichuxing.foundation.rpc.annotation.hundredtwentyydejbexd_2(hundredtwentyzbpvfm = com.didichuxing.foundation.gson.hundredtwentyzbpvfm_2.class)
    void deleteCommon(@com.didichuxing.foundation.rpc.annotation.hundredtwentylcyvtam(hundredtwentyzbpvfm = "") Map<String, Object> map, @com.didichuxing.foundation.rpc.annotation.hundredtwentyourqwkex(hundredtwentyzbpvfm = ThreadType.MAIN) com.didichuxing.foundation.rpc.hundredtwentygtcjbu.hundredtwentyzbpvfm_2<HttpResultBase> callback);

    @com.didichuxing.foundation.rpc.annotation.hundredtwentywcaacsk(hundredtwentyzbpvfm = "/getsceneinfo")
    @com.didichuxing.foundation.net.rpc.http.hundredtwentyzbpvfm.hundredtwentycxeegmgmh
    @com.didichuxing.foundation.rpc.annotation.hundredtwentymowojvzg(hundredtwentyzbpvfm = com.didichuxing.foundation.net.rpc.http.hundredtwentymlftd.class)
    @com.didichuxing.foundation.rpc.annotation.hundredtwentyydejbexd_2(hundredtwentyzbpvfm = com.didichuxing.foundation.gson.hundredtwentyzbpvfm_2.class)
    void getSceneInfo(@com.didichuxing.foundation.rpc.annotation.hundredtwentylcyvtam(hundredtwentyzbpvfm = "") Map<String, Object> map, @com.didichuxing.foundation.rpc.annotation.hundredtwentyzbpvfm_2(hundredtwentyzbpvfm = "") Map<String, Object> bodyMap, @com.didichuxing.foundation.rpc.annotation.hundredtwentyourqwkex(hundredtwentyzbpvfm = ThreadType.MAIN) com.didichuxing.foundation.rpc.hundredtwentygtcjbu.hundredtwentyzbpvfm_2<SceneDataInfo> callback);

    @com.didichuxing.foundation.rpc.annotation.hundredtwentywcaacsk(hundredtwentyzbpvfm = "/updatehomeandcompany")
    @com.didichuxing.foundation.rpc.annotation.hundredtwentymowojvzg(hundredtwentyzbpvfm = com.didichuxing.foundation.gson.hundredtwentymlftd.class)
    @com.didichuxing.foundation.rpc.annotation.hundredtwentyydejbexd_2(hundredtwentyzbpvfm = com.didichuxing.foundation.gson.hundredtwentyzbpvfm_2.class)
    void updateHomeAndCompany(@com.didichuxing.foundation.rpc.annotation.hundredtwentylcyvtam(hundredtwentyzbpvfm = "") Map<String, Object> map, @com.didichuxing.foundation.rpc.annotation.hundredtwentyourqwkex(hundredtwentyzbpvfm = ThreadType.MAIN) com.didichuxing.foundation.rpc.hundredtwentygtcjbu.hundredtwentyzbpvfm_2<HttpResultBase> callback);

    @com.didichuxing.foundation.rpc.annotation.hundredtwentywcaacsk(hundredtwentyzbpvfm = "/endinfo")
    @com.didichuxing.foundation.net.rpc.http.hundredtwentyzbpvfm.hundredtwentycxeegmgmh
    @com.didichuxing.foundation.rpc.annotation.hundredtwentymowojvzg(hundredtwentyzbpvfm = com.didichuxing.foundation.net.rpc.http.hundredtwentymlftd.class)
    @com.didichuxing.foundation.rpc.annotation.hundredtwentyydejbexd_2(hundredtwentyzbpvfm = com.didichuxing.foundation.gson.hundredtwentyzbpvfm_2.class)
    void getEndInfo(@com.didichuxing.foundation.rpc.annotation.hundredtwentylcyvtam(hundredtwentyzbpvfm = "") Map<String, Object> map, @com.didichuxing.foundation.rpc.annotation.hundredtwentyzbpvfm_2(hundredtwentyzbpvfm = "") Map<String, Object> bodyMap, @com.didichuxing.foundation.rpc.annotation.hundredtwentyourqwkex(hundredtwentyzbpvfm = ThreadType.MAIN) com.didichuxing.foundation.rpc.hundredtwentygtcjbu.hundredtwentyzbpvfm_2<DestinationPointInfo> callback);

    @com.didichuxing.foundation.rpc.annotation.hundredtwentywcaacsk(hundredtwentyzbpvfm = "/clearhistory")
    @com.didichuxing.foundation.net.rpc.http.hundredtwentyzbpvfm.hundredtwentyydejbexd_2
    @com.didichuxing.foundation.rpc.annotation.hundredtwentymowojvzg(hundredtwentyzbpvfm = com.didichuxing.foundation.gson.hundredtwentymlftd.class)
    @com.didichuxing.foundation.rpc.annotation.hundredtwentyydejbexd_2(hundredtwentyzbpvfm = com.didichuxing.foundation.gson.hundredtwentyzbpvfm_2.class)
    void clearHistory(@com.didichuxing.foundation.rpc.annotation.hundredtwentylcyvtam(hundredtwentyzbpvfm = "") Map<String, Object> map, @com.didichuxing.foundation.rpc.annotation.hundredtwentyourqwkex(hundredtwentyzbpvfm = ThreadType.MAIN) com.didichuxing.foundation.rpc.hundredtwentygtcjbu.hundredtwentyzbpvfm_2<HttpResultBase> callback);

    @com.didichuxing.foundation.rpc.annotation.hundredtwentymowojvzg(hundredtwentyzbpvfm = com.didichuxing.foundation.gson.hundredtwentymlftd.class)
    @com.didichuxing.foundation.rpc.annotation.hundredtwentywcaacsk(hundredtwentyzbpvfm = "/geocode")
    @com.didichuxing.foundation.rpc.annotation.hundredtwentyydejbexd_2(hundredtwentyzbpvfm = com.didichuxing.foundation.gson.hundredtwentyzbpvfm_2.class)
    void geocode(@com.didichuxing.foundation.rpc.annotation.hundredtwentylcyvtam(hundredtwentyzbpvfm = "") Map<String, Object> map, @com.didichuxing.foundation.rpc.annotation.hundredtwentyourqwkex(hundredtwentyzbpvfm = ThreadType.MAIN) com.didichuxing.foundation.rpc.hundredtwentygtcjbu.hundredtwentyzbpvfm_2<RpcRecSug> callback);

    @com.didichuxing.foundation.rpc.annotation.hundredtwentywcaacsk(hundredtwentyzbpvfm = "/poiinfo")
    @com.didichuxing.foundation.net.rpc.http.hundredtwentyzbpvfm.hundredtwentycxeegmgmh
    @com.didichuxing.foundation.rpc.annotation.hundredtwentymowojvzg(hundredtwentyzbpvfm = com.didichuxing.foundation.net.rpc.http.hundredtwentymlftd.class)
    @com.didichuxing.foundation.rpc.annotation.hundredtwentyydejbexd_2(hundredtwentyzbpvfm = com.didichuxing.foundation.gson.hundredtwentyzbpvfm_2.class)
    void getPoiInfo(@com.didichuxing.foundation.rpc.annotation.hundredtwentylcyvtam(hundredtwentyzbpvfm = "") Map<String, Object> map, @com.didichuxing.foundation.rpc.annotation.hundredtwentyzbpvfm_2(hundredtwentyzbpvfm = "") Map<String, Object> bodyMap, @com.didichuxing.foundation.rpc.annotation.hundredtwentyourqwkex(hundredtwentyzbpvfm = ThreadType.MAIN) com.didichuxing.foundation.rpc.hundredtwentygtcjbu.hundredtwentyzbpvfm_2<ReverseStationsInfo> callback);

    @com.didichuxing.foundation.rpc.annotation.hundredtwentywcaacsk(hundredtwentyzbpvfm = "/textsearch")
    @com.didichuxing.foundation.rpc.annotation.hundredtwentymowojvzg(hundredtwentyzbpvfm = com.didichuxing.foundation.gson.hundredtwentymlftd.class)
    @com.didichuxing.foundation.rpc.annotation.hundredtwentyydejbexd_2(hundredtwentyzbpvfm = com.didichuxing.foundation.gson.hundredtwentyzbpvfm_2.class)
    void textSearch(@com.didichuxing.foundation.rpc.annotation.hundredtwentylcyvtam(hundredtwentyzbpvfm = "") Map<String, Object> map, @com.didichuxing.foundation.rpc.annotation.hundredtwentyourqwkex(hundredtwentyzbpvfm = ThreadType.MAIN) com.didichuxing.foundation.rpc.hundredtwentygtcjbu.hundredtwentyzbpvfm_2<RpcRecSug> callback);

    @com.didichuxing.foundation.rpc.annotation.hundredtwentywcaacsk(hundredtwentyzbpvfm = "/textsearch")
    @com.didichuxing.foundation.net.rpc.http.hundredtwentyzbpvfm.hundredtwentycxeegmgmh(hundredtwentyzbpvfm = "application/json")
    @com.didichuxing.foundation.rpc.annotation.hundredtwentymowojvzg(hundredtwentyzbpvfm = GsonParamSerializer.class)
    @com.didichuxing.foundation.rpc.annotation.hundredtwentyydejbexd_2(hundredtwentyzbpvfm = com.didichuxing.foundation.gson.hundredtwentyzbpvfm_2.class)
    void textSearchWithBody(@com.didichuxing.foundation.rpc.annotation.hundredtwentylcyvtam(hundredtwentyzbpvfm = "") Map<String, Object> map, @com.didichuxing.foundation.rpc.annotation.hundredtwentyzbpvfm_2(hundredtwentyzbpvfm = "p") BodyInfo bodyInfo, @com.didichuxing.foundation.rpc.annotation.hundredtwentyourqwkex(hundredtwentyzbpvfm = ThreadType.MAIN) com.didichuxing.foundation.rpc.hundredtwentygtcjbu.hundredtwentyzbpvfm_2<RpcRecSug> callback);

    @com.didichuxing.foundation.rpc.annotation.hundredtwentywcaacsk(hundredtwentyzbpvfm = "/recommend")
    @com.didichuxing.foundation.net.rpc.http.hundredtwentyzbpvfm.hundredtwentycxeegmgmh
    @com.didichuxing.foundation.rpc.annotation.hundredtwentymowojvzg(hundredtwentyzbpvfm = com.didichuxing.foundation.net.rpc.http.hundredtwentymlftd.class)
    @com.didichuxing.foundation.rpc.annotation.hundredtwentyydejbexd_2(hundredtwentyzbpvfm = com.didichuxing.foundation.gson.hundredtwentyzbpvfm_2.class)
    void recommend(@com.didichuxing.foundation.rpc.annotation.hundredtwentylcyvtam(hundredtwentyzbpvfm = "") Map<String, Object> map, @com.didichuxing.foundation.rpc.annotation.hundredtwentyzbpvfm_2(hundredtwentyzbpvfm = "") Map<String, Object> bodyMap, @com.didichuxing.foundation.rpc.annotation.hundredtwentyourqwkex(hundredtwentyzbpvfm = ThreadType.MAIN) com.didichuxing.foundation.rpc.hundredtwentygtcjbu.hundredtwentyzbpvfm_2<RpcRecSug> callback);
}
