package com.didichuxing.tracklib;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.didi.idr.Collision;
import com.didichuxing.tracklib.cache.manager.CacheManagerImpl;
import com.didichuxing.tracklib.checker.Checker;
import com.didichuxing.tracklib.checker.CheckerListener;
import com.didichuxing.tracklib.checker.location.CollisionGpsChecker;
import com.didichuxing.tracklib.checker.location.CombinedJoltChecker;
import com.didichuxing.tracklib.checker.location.GpsChecker;
import com.didichuxing.tracklib.checker.location.JoltChecker;
import com.didichuxing.tracklib.checker.location.JoltConfigurable;
import com.didichuxing.tracklib.checker.location.LocAccelerationChecker;
import com.didichuxing.tracklib.common.DriverSession;
import com.didichuxing.tracklib.common.DssCommand;
import com.didichuxing.tracklib.common.GatewayConfig;
import com.didichuxing.tracklib.component.http.model.request.BaseRequest;
import com.didichuxing.tracklib.model.Location;
import com.didichuxing.tracklib.util.KVStore;
import com.lorsavia.wanxiang.jolt.bean.DrivingWarnData;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 追踪核心：行程开始时创建检测器并启动碰撞检测；定位数据交给检测模式（checkMode，按检测器的 typeMask 匹配）下
 * 可用的检测器；检测到的风险、颠簸预警和碰撞作为网关请求存入缓存，等待上报和重试
 */
public class SecurityTracker implements CheckerListener<Location> {
    /** 定位数据的类型 */
    public static final int DATA_TYPE_LOCATION = 4;
    private static final SecurityTracker INSTANCE = new SecurityTracker();

    private final DriverSession driverSession = new DriverSession();
    private final List<Checker<Location>> checkers = new CopyOnWriteArrayList<>();
    private int checkMode;

    public static SecurityTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void start(Context context, ITrackerContext trackerContext, TrackerSession session, int checkMode) {
        stop();
        GatewayConfig.init(trackerContext);
        driverSession.init(trackerContext, session);
        CacheManagerImpl.getInstance().init(context);
        KVStore.init(context);
        this.checkMode = checkMode;
        checkers.add(new LocAccelerationChecker(null, this));
        // each jolt checker for the mode its mask names (1 jolt, 3 combined), so one approach raises one alert
        for (Checker<Location> jolt : Arrays.asList(new JoltChecker(this), new CombinedJoltChecker(this))) {
            if (jolt.getTypeMask() == checkMode) {
                checkers.add(jolt);
            }
        }
        checkers.add(new GpsChecker());
        checkers.add(new CollisionGpsChecker());
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        Collision.getInstance().start(deviceId, new Collision.UploadCallback() {
            @Override
            public void onUpload(String content) {
                if (!TextUtils.isEmpty(content)) {
                    report(DssCommand.reportCollision, content);
                }
            }
        });
    }

    /** 颠簸预警区域（按 geohash 分组）交给颠簸检测器 */
    public void setWarnData(int configId, String configKey, Map<String, List<DrivingWarnData>> warnData) {
        for (Checker<Location> checker : checkers) {
            if (checker instanceof JoltConfigurable) {
                ((JoltConfigurable) checker).setConfig(configId, configKey, warnData);
            }
        }
    }

    public void onLocation(Location location) {
        for (Checker<Location> checker : checkers) {
            if (checker.getDataType() == DATA_TYPE_LOCATION && checker.matchesType(checkMode) && checker.isAvailable()) {
                checker.onData(location);
            }
        }
    }

    public synchronized void stop() {
        if (checkers.isEmpty()) {
            return;
        }
        Collision.getInstance().stop();
        for (Checker<Location> checker : checkers) {
            checker.release();
        }
        checkers.clear();
    }

    @Override
    public void onRiskFound(RiskBehavior behavior, List<Location> data) {
        Map<String, Object> params = new HashMap<>();
        params.put("behavior", behavior.name());
        params.put("locations", data);
        report(DssCommand.reportRiskBehavior, params);
    }

    @Override
    public void onAlert(String geo, String configKey, int configId, int warnType) {
        Map<String, Object> params = new HashMap<>();
        params.put("geo", geo);
        params.put("configKey", configKey);
        params.put("configId", configId);
        params.put("warnType", warnType);
        report(DssCommand.reportBumpAlert, params);
    }

    private void report(String api, Object data) {
        Map<String, Object> params = new HashMap<>();
        params.put("driverKey", driverSession.getDriverKey());
        params.put("trackerId", driverSession.getTrackerId());
        params.put("data", data);
        CacheManagerImpl.getInstance().insertRequest(new BaseRequest(api, params));
    }
}
