/*
 * Carries the whole setup of a POI selection page: scene and type constants, display switches,
 * start, end and way-point data, and the callbacks the page uses for location and user info.
 * toParamMap adds token, user_id and is_search to the common request map, reading the first two
 * from getUserInfoCallback at call time. PoiParamConverter maps this model to and from
 * AddressParam, and clone hands out a copy through copyParam.
 */
package com.sdk.poibase;

import android.content.Context;
import android.text.TextUtils;

import com.sdk.poibase.model.CommonAddressControlType;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.poi.FenceInfo;
import com.sdk.poibase.model.poi.StationInfo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * C is the element type held in cities; PoiParamConverter uses the class without type arguments.
 */
public class PoiSelectParam<A, C> extends CommonParam implements Cloneable {
    public static final int REQUEST_SCENE_5 = 5;

    private static final long serialVersionUID = 1743290509223551494L;
    public static final String EXTRA_ADDRESS_PARAM_NAME = "ExtraAddressParam";

    public static final int SELECT_TIME_1 = 1;

    public String wifiInfor;

    public static final int SOURCE_TYPE_1 = 1;
    public static final int SOURCE_TYPE_2 = 2;
    public static final int SOURCE_TYPE_3 = 3;
    public static final int SOURCE_TYPE_4 = 4;

    public String primaryId; //主单号

    public int headerShowType;

    public CommonAddressCallback commonAddressCallback;

    /**
     * search text callback
     */
    public SearchTextCallback searchTextCallback;


    /**
     * 搜索框默认提示文案
     */
    public String searchHint;

    public String currentTraceId = "";

    public String textSearchSessionID = "";
    /**
     * 标示选择地址页面
     * */
    public static final String SCENE_DISABLE_CAR="disable_car";
    public static final String SCENE_BUSINESS_CAR="business_car";
    public static final String SCENE_CALL_CAR="call_car";
    public static final String SCENE_CARPOOL="pincheche";
    public static final String SCENE_INTERCITY_CARPOOL="intercity_carpool";
    public static final String SCENE_HOMEPAGE = "homepage";
    public static final String SCENE_HOMEPAGE_NO_MAP= "homepage_nomap";
    public static final String SCENE_SELECT_DROPOFF_MAP = "select_dropoff_map";
    public static final String SCENE_DROPOFF_CONFIRM = "dropoff_confirm";
    public static final String SCENE_DROPOFF_CONFIRM_LIST = "dropoff_confirm_list";
    public static final String SCENE_PICK_AIRPORT = "pick_airport";
    public static final String SCENE_DROP_AIRPORT = "drop_ariport";
    public static final String SCENE_CONFIRM_PAGE = "confirmpage";
    public static final String SCENE_PICKUP_CONFIRM = "pickupconfirm";
    public static final String SCENE_PICKUP_CONFIRM_LIST = "pickupconfirm_list";
    public static final String SCENE_AIRPORT_DESTINATION = "airport_destination";
    public static final String SCENE_INDV_PICKUP = "indvpickup";
    public static final String SCENE_INDV_DESTINATION = "indvdestination";
    public static final String SCENE_TRIP_ASSISTANT = "trip_assistant";
    public static final String SCENE_WAYPOINT = "waypoint";
    public static final String SCENE_BABY_CAR = "baby_car";
    public static final String SCENE_SMALL_MAP_HOMEPAGE = "smallmaphomepage";
    public static final String CHANGE_SCENE = "change";
    public static final String SCENE_ADDRESS = "address";
    public static final String SCENE_HOME = "home";
    public static final String SCENE_COMPANY = "company";
    public static final String SCENE_BOOK = "book";
    public static final String SCENE_YUEGANG= "yuegang";
    public String requestScene;

    public static final int ENTRANCE_PAGE_TYPE_1 = 1;
    public String entrancePageId;

    /**
     * 如果从出发地确认页进入输入组件或车型界面，标记来源为出发地确认页
     */
    public String confirmEntrancePage;

    public int entranceDepartureConfirmPageType;

    /**
     * 是否显示常用地址开关
     */
    public boolean isShowCommonAddress = false;
    public boolean isShowLocation = false;
    /**
     * 出发地页面展示类型
     */
    public static final int PAGE_TYPE_1 = 1;
    public static final int PAGE_TYPE_2 = 2;

    public static final int PAGE_TYPE_3 = 3;
    public static final int PAGE_TYPE_4 = 4;

    public static final int NEED_COMMON_2 = 2;

    public int requestPageNum;

    /**
     * Defaults to ADDRESS_TYPE_1. PoiParamConverter.resolveCallType turns 3 and 4 into call types
     * 1 and 2, and anything else, including this default, into -1.
     */
    public int addressType = 1;

    public String businessType = "";

    /**
     * setCities stores the caller's list without copying, so later changes to that list show up
     * here.
     */
    private ArrayList<C> cities;

    /**
     * Either pair may be null; hasValidStartPoi and hasValidEndPoi check both for null and for a
     * valid POI before callers read them.
     */
    public PoiSelectPointPair startPoiAddressPair;
    public PoiSelectPointPair endPoiAddressPair;

    public ArrayList<RpcPoi> recommends;

    /**
     * Delegates to copyParam, so despite the throws clause a failed copy comes back as null rather
     * than an exception.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return copyParam();
    }

    public void setCities(ArrayList<C> cities) {
        this.cities = cities;
    }

    public ArrayList<C> getCities() {
        return cities;
    }

    public boolean hasValidStartPoi() {
        return startPoiAddressPair != null && startPoiAddressPair.hasValidPoi();
    }

    public boolean hasValidEndPoi() {
        return endPoiAddressPair != null && endPoiAddressPair.hasValidPoi();
    }

    /**
     * Copies via super.clone(). If that throws CloneNotSupportedException, the stack trace is
     * printed and null is returned, so callers must allow for a null copy.
     */
    public PoiSelectParam copyParam() {
        PoiSelectParam param = null;
        try {
            param = (PoiSelectParam) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return param;
    }

    /**
     * Starts from getCommonParamMap and adds token and user_id only when the callback exists and
     * each value is non-empty, so a missing or empty value adds no key here. getToken is called
     * once for the check and again for the value.
     */
    @Override
    public Map<String, Object> toParamMap(Context context) {
        Map<String, Object> paramMap = getCommonParamMap(context);
        if (getUserInfoCallback != null) {
            if (!TextUtils.isEmpty(getUserInfoCallback.getToken())) {
                paramMap.put("token", getUserInfoCallback.getToken());
            }
            if (!TextUtils.isEmpty(getUserInfoCallback.getDescription())) {
                paramMap.put("user_id", getUserInfoCallback.getDescription());
            }
        }
        // is_search is sent only when positive: the default 0 leaves it out, while isSearch = 1
        // adds is_search = 1.
        if (isSearch > 0) {
            paramMap.put("is_search", isSearch);
        }
        return paramMap;
    }

    /**
     * Returns the same callback description that toParamMap sends as user_id. Without a callback
     * it returns an empty string.
     */
    public String getUserId() {
        if (getUserInfoCallback != null) {
            return getUserInfoCallback.getDescription();
        }
        return "";
    }

    /**
     * Each call returns a new empty map, so one caller's entries never show up in another's.
     */
    public HashMap<String, Object> createExtraMap() {
        HashMap<String, Object> extraMap = new HashMap<>();
        return extraMap;
    }

    /**
     * With source retention the compiler drops these markers, so runtime reflection cannot see
     * them on managerCallback or getUserInfoCallback.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ManagerCallback {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface UserInfoCallback {
    }

    public @interface PoiSelectMarker {
    }

    @ManagerCallback
    public LocationCallback managerCallback;

    @UserInfoCallback
    public InfoProvider getUserInfoCallback;

    /**
     * 是否展示选择城市入口
     */
    public boolean showSelectCity = true;

    /**
     * 是否支持切换城市
     */
    public boolean canSelectCity = true;

    /**
     * 是否直接进入城市搜索页面
     */
    public boolean isSearchCityMode = false;
    /**
     * 是否显示常用地址输入框，默认显示
     */
    public boolean showCommonAddress = true;

    public float fontScale = 0;

    public boolean isCrossCity = false;

    /**
     * 出发地、目的地可以切换到全国城市
     */
    public boolean showAllCity = false;

    /**
     * 不展示家、公司，常用地址
     */
    public boolean hideHomeCompany = false;

    @Deprecated
    public boolean isDispalyDestinationMapEntrance = false;

    public boolean isDispalyDestinationMapEntranceV6 = false;

    /**
     * 进入站点码场景，存储站点信息
     */
    public StationInfo stationInfo;


    // 是否使用站点码场景下的展示样式
    public boolean isUseStationCardInConfirmPage = true;

    public boolean isUseStyleWithV5ForConfirmPage = false;

    public FenceInfo recFenceInfo;
    public boolean isShowStationInfo;

    public String is_no_cache;

    // 控制【确认地址】页姿态
    public boolean isConfirmed = false;


    /**
     * 途经点相关参数
     */
    public ArrayList<WayPointDataPair> wayPointDataPairList=new ArrayList<>();
    public boolean isShowWayPointNewGuidebubble=false;
    public boolean isShowWayPointCompleteButton = false;


    public static final int PLACE_TYPE_1 = 1; //HOME (POI ADDRESS)
    public static final int PLACE_TYPE_2 = 2; // COMPANY (POI ADDRESS)
    public static final int PLACE_TYPE_8 = 8; // 出发地 (CITY ADDRESS)

    public int placeType = PLACE_TYPE_8; //1- HOME, 2- COMPANY, 8 出发地

    /**
     * 是否支持默认地址
     */
    public int isNeedCommon=0;

    /**
     * 是否需要热门行政区 (true:展示，false： 不展示）
     */
    public boolean isDisplayTrafficReport=true;

    /**
     * 是否展示城市索引控件
     */
    public boolean isShowCityIndexControlView = true;

    public static final int ADDRESS_TYPE_1 = 1;

    public static final int ADDRESS_TYPE_3 = 3;

    /**
     * * 是否支持切换地址按钮
     */
    public boolean showAddressSwitch = true;

    public boolean isSupportRespectOldMode = false;

    /**
     * 埋点使用
     */
    public int isSearch = 0;

    public String flightNo;
    public String assist;
    /**
     * order_type starts as the string "0", and PoiParamConverter copies it unchanged in both
     * directions.
     */
    public String order_type = "0";
    public String departure_time;
    public String query;
    public String mansearch;
    public String is_test;
    public int selectTime;
    /**
     * city_id and the other request fields up to is_test are copied one to one by
     * PoiParamConverter; city_name and selectTime are not.
     */
    public int city_id;
    public String city_name;

    public static final int ADDRESS_TYPE_4 = 4;

    public PoiSelectParam() {
    }

    public static final int ADDRESS_TYPE_0 = 0;

    public static final int ADDRESS_TYPE_2 = 2;

    //管控前的默认地点类型
    public CommonAddressControlType commonAddressControlType;

    public boolean isNeedEnableClickCityTopTab = false;

    public boolean isShowTipsInDepartureConfirmPage = false;
}
