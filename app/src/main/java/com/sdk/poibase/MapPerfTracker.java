/*
 * Collects one-shot timing and position attributes of app launch, map setup, location and pin
 * loading into one process-wide map and sends them as a single analytics event. Callers take the
 * shared instance from getInstance and call track or the setters as milestones happen; each key
 * keeps its first value and later calls for it are ignored. setAnnotationUpdate ends the sequence
 * by calling report, which sends the event named map_element_show_time through OmegaSDK. Every
 * method locks the instance, and clear resets the map and the sent flag so the cycle can run
 * again.
 */
package com.sdk.poibase;

import com.didichuxing.omega.sdk.common.record.Event;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

public class MapPerfTracker {
    /**
     * Each constant is the attribute name under which its value is sent in the event.
     */
    public static final String appLaunchType = "app_launch_type";   //冷/热启动
    public static final String appLaunchTime = "app_launch_time";  //冷/热启动时间
    public static final String splashStartTime = "splash_start_time";
    public static final String mainactivityCreateTime = "mainactivity_create_time";
    public static final String mainactivityOnstartTime = "mainactivity_onstart_time";
    public static final String mapfragmentCreateTime = "mapfragment_create_time";

    ////地图初始化

    public static final String mapCreateTime = "map_create_time";

    public static final String internalMapInitializedTime = "internal_map_initialized_time";    //地图底层初始化完成时间
    public static final String mapInitializeTime = "map_initialize_time";
    public static final String mapShowTime = "map_show_time";
    public static final String mapVendor = "map_vendor";


    /////初始化状态 时间
    public static final String locStartTime = "loc_start_time";  //开启定位时间
    //错误
    public static final String locFirstErrTime = "loc_first_err_time"; //定位第一次出错误时间
    public static final String locFirstErrCode = "loc_first_err_code"; //定位第一次出错误码
    //成功
    public static final String locFirstCallbackTime = "loc_first_callback_time"; // 第一次回调定位结果时间
    public static final String locFirstShowTime = "loc_first_show_time";   // 第一次显示定位点时间
    public static final String locFirstShowLng = "loc_first_show_lng";
    public static final String locFirstShowLat = "loc_first_show_lat";

    public static final String pinRequestTime = "pin_request_time"; //请求pin时间
    public static final String pinResponseTime = "pin_response_time";  //请求pin返回时间
    public static final String pinResponseState = "pin_response_state";	//请求pin返回状态
    public static final String pinResponseLng = "pin_response_lng";
    public static final String pinResponseLat = "pin_response_lat";
    public static final String pinRequestLng = "pin_request_lng";
    public static final String pinRequestLat = "pin_request_lat";


    public static final String pinResultLat1 = "pin_result_lat1";  //pin第一次结果点
    public static final String pinResultLng1 = "pin_result_lng1";
    public static final String pinResultLat2 = "pin_result_lat2";
    public static final String pinResultLng2 = "pin_result_lng2";
    public static final String pinResultLat3 = "pin_result_lat3";
    public static final String pinResultLng3 = "pin_result_lng3";

    //annotation更新
    public static final String annotationUpdateTime = "annotation_update_time";
    public static final String annotationUpdateLng = "annotation_update_lng";
    public static final String annotationUpdateLat = "annotation_update_lat";

    public static final String productid = "productid";
    public static final String addProductidTime = "add_productid_time";  //设置productid时间


    //位置点界面
    public static final String locationpoiResponseCode = "locationpoi_response_code";
    public static final String locationpoiResponseTime = "locationpoi_response_time";
    public static final String locationpoiRequestTime = "locationpoi_request_time";


    /////地图渲染
    public static final String mapviewAdjustCount = "mapview_adjust_count";   //mapview 改变次数
    public static final String mapviewAdjustEndTime = "mapview_adjust_end_time";


    public static final String bubbleShowTime = "bubble_show_time";
    public static final String bubbleEtaShowTime = "bubble_eta_show_time";
    public static final String bubbleEtaShowContent = "bubble_eta_show_content";


    /**
     * Values passed to setAppLaunch as the launch type.
     */
    public static final String hot = "hot";
    public static final String cold = "cold";



    /**
     * Created lazily under the class lock in getInstance and kept for the life of the process.
     */
    private static MapPerfTracker instance;
    /**
     * Set after the event is sent and reset only by clear, so report sends at most one event per
     * cycle.
     */
    private boolean reported = false;
    /**
     * Holds Long times from the clock or the caller, Double coordinates, Integer codes, the String
     * launch type and Integer -1 placeholders.
     */
    private Map<String, Object> eventAttrs;


    private MapPerfTracker() {
        this.eventAttrs = new HashMap();
    }

    public static synchronized MapPerfTracker getInstance() {
        if (instance == null) {
            instance = new MapPerfTracker();
        }
        return instance;
    }

    /**
     * Every call is passed to PoiLog.log, but only the first timestamp per key is stored; e.g.
     * track(splashStartTime) at 1000 and again at 1500 logs both and keeps 1000.
     */
    public synchronized void track(String key) {
        long current = System.currentTimeMillis();
        PoiLog.log("Track", "%s=%s", key, current);
        if (!eventAttrs.containsKey(key))
            eventAttrs.put(key, current);
    }

    public synchronized void check() {
        if (eventAttrs == null) {
            return;
        }

    }

    /**
     * Type and time are written together only while no type is stored, so the first launch
     * reported wins.
     */
    public synchronized void setAppLaunch(String type) {
        if (eventAttrs.get(appLaunchType) == null) {
            eventAttrs.put(appLaunchType, type);
            eventAttrs.put(appLaunchTime, System.currentTimeMillis());
        }
    }

    public synchronized void setMapCreate() {
        if (eventAttrs.get(mapCreateTime) == null) {
            eventAttrs.put(mapCreateTime, System.currentTimeMillis());
        }
    }

    public synchronized void setMapInitialize() {
        if (eventAttrs.get(mapInitializeTime) == null) {
            eventAttrs.put(mapInitializeTime, System.currentTimeMillis());
        }
    }

    public synchronized void setMapShowTime() {
        if (eventAttrs.get(mapShowTime) == null) {
            eventAttrs.put(mapShowTime, System.currentTimeMillis());
        }
    }

    public synchronized void setMapVendor(int vendorId) {
        if (eventAttrs.get(mapVendor) == null) {
            eventAttrs.put(mapVendor, vendorId);
        }
    }

    /**
     * The longitude key guards all three values, so the group is written once as a unit.
     */
    public synchronized void setLocFirstShow(double lng, double lat) {
        if (eventAttrs.get(locFirstShowLng) == null) {
            eventAttrs.put(locFirstShowLng, lng);
            eventAttrs.put(locFirstShowLat, lat);
            eventAttrs.put(locFirstShowTime, System.currentTimeMillis());
        }
    }

    /**
     * Unlike most setters the time comes from the caller, so it may have been measured before this
     * call.
     */
    public synchronized void setPinRequest(double lng, double lat, long time) {
        if (eventAttrs.get(pinRequestLng) == null) {
            eventAttrs.put(pinRequestLng, lng);
            eventAttrs.put(pinRequestLat, lat);
            eventAttrs.put(pinRequestTime, time);
        }
    }

    /**
     * Stores the state code with the response point and time; later responses are ignored even if
     * their state differs.
     */
    public synchronized void setPinResponse(double lng, double lat, int state, long time) {
        if (eventAttrs.get(pinResponseLng) == null) {
            eventAttrs.put(pinResponseLng, lng);
            eventAttrs.put(pinResponseLat, lat);
            eventAttrs.put(pinResponseState, state);
            eventAttrs.put(pinResponseTime, time);
        }
    }

    /**
     * Guarded by the latitude key; each of the three result slots has its own method, so the
     * caller chooses the slot.
     */
    public synchronized void setPinResult1(double lng, double lat) {
        if (eventAttrs.get(pinResultLat1) == null) {
            eventAttrs.put(pinResultLat1, lat);
            eventAttrs.put(pinResultLng1, lng);
        }
    }

    public synchronized void setPinResult2(double lng, double lat) {
        if (eventAttrs.get(pinResultLat2) == null) {
            eventAttrs.put(pinResultLat2, lat);
            eventAttrs.put(pinResultLng2, lng);
        }
    }

    public synchronized void setPinResult3(double lng, double lat) {
        if (eventAttrs.get(pinResultLat3) == null) {
            eventAttrs.put(pinResultLat3, lat);
            eventAttrs.put(pinResultLng3, lng);
        }
    }

    /**
     * Records the first annotation point and time, then calls report on every call; after the
     * first send report only fills placeholders and sends nothing.
     */
    public synchronized void setAnnotationUpdate(double lng, double lat, long time) {
        if (eventAttrs.get(annotationUpdateLng) == null) {
            eventAttrs.put(annotationUpdateLng, lng);
            eventAttrs.put(annotationUpdateLat, lat);
            eventAttrs.put(annotationUpdateTime, time);
        }
        report();
    }

    public synchronized void setProductid(int productid) {
        // The parameter shadows the constant of the same name, hence the class-qualified key.
        if (eventAttrs.get(MapPerfTracker.productid) == null) {
            eventAttrs.put(MapPerfTracker.productid, productid);
            eventAttrs.put(addProductidTime, System.currentTimeMillis());
        }
    }

    public synchronized void setLocFirstErr(int errcode){
        // Only the first location error code and its time are kept.
        if(eventAttrs.get(locFirstErrCode)==null){
            eventAttrs.put(locFirstErrCode,errcode);
            eventAttrs.put(locFirstErrTime,System.currentTimeMillis());
        }
    }

    public synchronized void setLocationpoiResponse(int response){
        // Only the first response code and its time are kept.
        if(eventAttrs.get(locationpoiResponseCode)==null){
            eventAttrs.put(locationpoiResponseCode,response);
            eventAttrs.put(locationpoiResponseTime,System.currentTimeMillis());
        }

    }

    /**
     * Empties every key, placeholders included, and allows a new send, so all first-value guards
     * open again.
     */
    public synchronized void clear(){
        eventAttrs.clear();
        reported = false;
    }

    // 缺失的时间点填 -1，事件只上报一次
    public synchronized void report() {
        // Placeholders are put even after the event was sent, and once stored they block the
        // matching setter; e.g. setMapCreate after a report that had no map create time leaves
        // mapCreateTime at -1 until clear.
        if (eventAttrs.get(mapCreateTime) == null) {
            eventAttrs.put(mapCreateTime, -1);
        }

        if (eventAttrs.get(mapInitializeTime) == null) {
            eventAttrs.put(mapInitializeTime, -1);
        }

        if (eventAttrs.get(locFirstShowTime) == null) {
            eventAttrs.put(locFirstShowTime, -1);
        }

        if (eventAttrs.get(mapShowTime) == null) {
            eventAttrs.put(mapShowTime, -1);
        }
        if (eventAttrs.get(pinRequestTime) == null) {
            eventAttrs.put(pinRequestTime, -1);
        }
        if (eventAttrs.get(pinResponseTime) == null) {
            eventAttrs.put(pinResponseTime, -1);
        }

        if (eventAttrs.get(annotationUpdateTime) == null) {
            eventAttrs.put(annotationUpdateTime, -1);
        }


        if (eventAttrs.get(addProductidTime) == null) {
            eventAttrs.put(addProductidTime, -1);
        }
        if(eventAttrs.get(locFirstErrTime)==null){
            eventAttrs.put(locFirstErrTime,-1);
        }
        if(eventAttrs.get(internalMapInitializedTime)==null){
            eventAttrs.put(internalMapInitializedTime,-1);
        }
        // The whole map goes into the event through putAllAttrs before trackEvent, and the flag is
        // set afterwards so a single event goes out per cycle.
        if (!reported) {
            Event e = OmegaSDK.newEvent("map_element_show_time");
            e.putAllAttrs(eventAttrs);
            e.putNetType();
            OmegaSDK.trackEvent(e);
            reported = true;
        }
    }
}
