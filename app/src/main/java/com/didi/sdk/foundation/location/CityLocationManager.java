/*
 * Keeps the user's current city id and related region fields in a key-value store and refreshes
 * them from location fixes. When an activity starts or the app returns to the foreground and the
 * data is stale or missing, a location refresh is requested. The first fix hops to a background
 * thread and starts city resolution through LocationFlavor, whose outcome comes back to this
 * object's onResult or onFailure. saveCityInfo writes the resolved fields, updates the in-memory
 * id and notifies subscribed listeners when the id changes. Readers use getCityId synchronously,
 * or requestCityId, which parks callbacks until a resolution finishes.
 */
package com.didi.sdk.foundation.location;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.sdk.business.api.AbstractActivityLifecycleCallbacks;
import com.didi.sdk.business.api.AppStateService;
import com.didi.sdk.business.api.AppStateServiceProvider;
import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.business.api.KVStorageService;
import com.didi.sdk.business.api.KVStorageServiceProvider;
import com.didi.sdk.business.api.LocationApi;
import com.didi.sdk.business.api.LocationConfig;
import com.didi.sdk.business.api.LocationService;
import com.didi.sdk.business.api.LogService;
import com.didi.sdk.tools.utils.Schedulers;
import com.didi.sdk.tools.utils.StringUtils;
import com.didi.sdk.tools.utils.TimeUtils;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 用户所在城市管理.
 *
 * <ul>
 *     <li>最外层使用 {@code LocationRequestManager} 执行定位操作.</li>
 *     <li>
 *         当 App 切换在前台时, 使用 {@code LocationRequestManager#refreshLocation} 触发定位,
 *         并使用 {@code Schedulers} 将定位回调切换到后台线程, 然后使用 {@code CityIdUpdater}
 *         进行反解将结果通过 {@code saveCityInfo} 回调缓存.
 *     </li>
 *     <li>城市信息提供了同步读取和异步读取两种方式</li>
 * </ul>
 *
 */
public final class CityLocationManager implements AppStateServiceProvider.ForegroundStateChangeListener, LocationApi.CityCallback {

    /**
     * Lazily created singleton, volatile so the double-checked locking in getInstance publishes a
     * fully built instance.
     */
    private static volatile CityLocationManager INSTANCE;

    /**
     * 默认城市 id 非空字符串
     */
    private static final String DEFAULT_CITY_ID = "0";

    /**
     * Keys in the city_id_config storage. saveCityInfo writes all six, and the getters read them
     * back with an empty-string default, except the city id, which defaults to "0".
     */
    private static final String CITY_NAME_KEY = "city_name";
    private static final String CITY_ID_KEY = "new_city_id";
    private static final String DISTRICT_CODE_KEY = "district_code";
    private static final String COUNTRY_KEY = "location_country";
    private static final String COUNTY_ID_KEY = "location_countyid";
    private static final String COUNTY_NAME_KEY = "location_county_name";

    /**
     * 城市信息保存接口
     */
    private final KVStorageServiceProvider.Storage cityConfig;
    /**
     * 最近一次保存时间戳
     */
    private long lastSaveTime = 0;
    /**
     * 缓存城市 id
     */
    @NonNull
    private volatile String cityId = DEFAULT_CITY_ID;

    /**
     * 定位回调, 收到定位后启动城市 id 反解
     */
    @NonNull
    private final LocationCallback resolveCallback = new LocationCallback();

    /**
     * 反解回调
     */
    @Nullable
    private LocationApi.CityCallback pendingCallback = null;

    /**
     * 反解城市 id 状态标示
     */
    private boolean resolving = false;

    /**
     * 订阅当前城市更新的监听器
     */
    private final Set<LocationApi.CityListener> listeners = Collections.newSetFromMap(
            new ConcurrentHashMap<LocationApi.CityListener, Boolean>());

    /**
     * The outer null check skips locking once the instance exists; the inner check under the class
     * lock stops two threads that both saw null from building two instances.
     */
    public static CityLocationManager getInstance() {
        if (INSTANCE == null) {
            synchronized (CityLocationManager.class) {
                if(INSTANCE == null) {
                    INSTANCE = new CityLocationManager();
                }
            }
        }
        return INSTANCE;
    }


    /**
     * 启动监听
     *
     * <ul>
     *     <li>注册 Activity 生命周期监听, 用于 Activity 启动时触发定位.</li>
     * </ul>
     */
    private CityLocationManager() {
        // Storage is opened before lifecycle callbacks are registered, since those callbacks reach
        // getCityId, which reads cityConfig.
        cityConfig = KVStorageService.getInstance().getStorage("city_id_config");
        registerLifecycle(ContextProviderService.getInstance().getApplication());
    }

    /**
     * 订阅当前城市发生改变的事件
     */
    public void addListener(final LocationApi.CityListener listener) {
        // A known id is delivered to the new listener at once, before it is added, so it does not
        // wait for the next change; when no id is known yet (empty string) it only hears of later
        // changes. The set is backed by a ConcurrentHashMap, so adding the same listener twice
        // keeps one entry.
        final String currentCityId = getCityId();
        if (!StringUtils.isEmpty(currentCityId)) {
            listener.onResult(currentCityId);
        }
        listeners.add(listener);
    }

    /**
     * 移除订阅事件的监听器
     */
    public void removeListener(final LocationApi.CityListener listener) {
        listeners.remove(listener);
    }

    /**
     * 通知城市 id 变化
     */
    private void notifyListeners(final String cityId) {
        // Iterating the concurrent set tolerates listeners being added or removed during
        // notification without ConcurrentModificationException.
        for (LocationApi.CityListener listener : listeners) {
            listener.onResult(cityId);
        }
    }

    /**
     * 同步获取当前所在城市
     */
    public String getCityId() {
        // While the cached value is still the "0" placeholder, each call rereads storage, so a
        // city saved earlier is picked up after a restart; once a real id is cached, storage is no
        // longer read here.
        if(StringUtils.isEqual(cityId,DEFAULT_CITY_ID)){
            this.cityId = cityConfig.getString(CITY_ID_KEY, DEFAULT_CITY_ID);
        }
        // Both an empty stored value and "0" are reported as "", so callers treat empty as
        // unknown.
        if (StringUtils.isEmpty(cityId) || cityId.equals(DEFAULT_CITY_ID)) {
            return "";
        } else {
            return cityId;
        }
    }

    /**
     * 异步获取当前城市 id 的优先方式
     */
    public void requestCityId(final LocationApi.CityCallback callback) {
        final String id = getCityId();
        // With no known id the callback is parked and resolution started. If one is already
        // parked, the two are wrapped so both get the single outcome in arrival order; for
        // example, A then B then C gives wrapper(wrapper(A, B), C), which calls A, B, C.
        if (StringUtils.isEmpty(id) || id.equals(DEFAULT_CITY_ID)) {
            final LocationApi.CityCallback previous = this.pendingCallback;
            this.pendingCallback = previous == null ? callback : new LocationApi.CityCallback() {
                @Override
                public void onResult(String cityId) {
                    previous.onResult(cityId);
                    callback.onResult(cityId);
                }

                @Override
                public void onFailure() {
                    previous.onFailure();
                    callback.onFailure();
                }
            };
            startResolve();
        } else {
            callback.onResult(id);
        }
    }

    /**
     * 启动反解城市 id
     */
    private void startResolve() {
        // The resolving flag limits overlapping requests to one LocationFlavor.updateCityId call;
        // it is cleared only in onResult or onFailure.
        if(!resolving){
            this.resolving = true;
            LocationFlavor.updateCityId(this);
        }
    }


    @Override
    public void onResult(final String cityId) {
        // The parked chain is invoked once and then dropped, so each waiting caller hears of at
        // most one outcome; callers arriving after resolving is cleared start a new resolution.
        if (pendingCallback != null) {
            pendingCallback.onResult(cityId);
            pendingCallback = null;
        }
        this.resolving = false;
    }

    @Override
    public void onFailure() {
        // Failure releases waiting callers the same way, without touching the cached id.
        if (pendingCallback != null) {
            pendingCallback.onFailure();
            pendingCallback = null;
        }
        this.resolving = false;
    }
    /**
     * 获取当前城市城市名称
     *
     * @return 城市名称
     */
    @NonNull
    public String getCityName() {
        return cityConfig.getString(CITY_NAME_KEY, "");
    }


    @NonNull
    @Deprecated
    public String getCountryName() {
        return cityConfig.getString(COUNTRY_KEY, "");
    }


    @NonNull
    public String getCountyId() {
        return cityConfig.getString(COUNTY_ID_KEY, "");
    }

    @NonNull
    public String getCountyName() {
        return cityConfig.getString(COUNTY_NAME_KEY, "");
    }

    @NonNull
    public String getDistrictCode() {
        return cityConfig.getString(DISTRICT_CODE_KEY, "");
    }

    /**
     * 注册 Activity 生命周期监听, Activity 启动时按需触发定位.
     */
    private void registerLifecycle(final Application application) {
        // On every activity start a refresh is requested if due; otherwise the singleton
        // subscribes to foreground changes so a later return to the foreground can check again.
        application.registerActivityLifecycleCallbacks(new AbstractActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                if(shouldRefresh()) {
                    LocationService.getInstance().refreshLocation(resolveCallback);
                }else {
                    AppStateService.getInstance().registerForegroundStateChangeListener(CityLocationManager.getInstance());
                }
            }
        });
    }

    private boolean shouldRefresh(){
        // No refresh while location is disabled. Otherwise refresh when the interval has passed
        // since the last save or no city id is known; with lastSaveTime still 0 the elapsed time
        // is the raw now() value, so the first check after startup passes whenever now() is at
        // least the interval.
        if(!LocationService.getInstance().isEnabled()){
            return false;
        }
        final long refreshInterval = getRefreshInterval();
        return (TimeUtils.now() - lastSaveTime>= refreshInterval) || TextUtils.isEmpty(getCityId());
    }

    @Override
    public void onForegroundStateChanged(int state) {
        // Only the change to foreground triggers a check; other states are ignored.
        if (state == AppStateServiceProvider.STATE_FOREGROUND && shouldRefresh()) {
            LocationService.getInstance().refreshLocation(resolveCallback);
        }
    }

    private long getRefreshInterval() {
        final LocationConfig locationConfig = LocationService.getInstance().getLocationConfig();
        if (locationConfig == null
                || locationConfig.getProvider() == null
                || locationConfig.getProvider().getParams() == null) {
            // Fallback when the configuration or its provider parameters are missing: 20 × 60 ×
            // 1000 = 1,200,000, twenty minutes if TimeUtils.now() counts milliseconds.
            return 20 * 60 * 1000;
        }
        return locationConfig.getProvider().getParams().getInterval();
    }


    /**
     * 保存城市信息的结果
     *
     * @param country
     * @param cityId
     * @param cityName
     * @param countyId
     * @param countyName
     * @param districtCode
     */
    void saveCityInfo(@Nullable final String country,
                      @NonNull final String cityId,
                      @Nullable final String cityName,
                      @Nullable final String countyId,
                      @Nullable final String countyName,
                      @Nullable final String districtCode) {
        // getCityId returns "" for an unknown id, so the first saved id always notifies, while
        // saving the same id again does not.
        if (!StringUtils.isEqual(cityId,getCityId())) {
            // compare with getCityId() so the cached city id is loaded first
            notifyListeners(cityId);
        }
        // Listeners were notified before the fields below are stored, so a listener reading
        // getCityName or getCountyId during the call still gets the previous values.
        this.cityId = cityId;
        cityConfig.putString(COUNTRY_KEY, country);
        cityConfig.putString(CITY_ID_KEY, cityId);
        cityConfig.putString(CITY_NAME_KEY, cityName);
        cityConfig.putString(COUNTY_ID_KEY, countyId);
        cityConfig.putString(COUNTY_NAME_KEY, countyName);
        cityConfig.putString(DISTRICT_CODE_KEY,districtCode);
        // Stamping the time last restarts the interval that shouldRefresh measures.
        lastSaveTime = TimeUtils.now();
    }

    /**
     * 定位结果回调, 收到经纬度后在后台线程启动城市 id 反解
     */
    public class LocationCallback extends LocationApi.SimpleLocationCallback {

        @Override
        public void onLocationChanged(LocationApi.LocationInfo location) {
            LogService.getInstance().info("获取到经纬度，开始反解城市id");
            // Resolution starts off the callback thread, and the callback then removes itself from
            // LocationService listeners so later fixes do not start more resolutions until the
            // next refresh.
            Schedulers.executeInBackground(new Runnable() {
                @Override
                public void run() {
                    resolveCity(CityLocationManager.this);
                }
            });
            LocationService.getInstance().removeListener(this);
        }

        private static void resolveCity(final CityLocationManager manager){
            manager.startResolve();
        }

    }

}
