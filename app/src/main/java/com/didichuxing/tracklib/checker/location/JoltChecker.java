/*
 * Checks each location against configured driving-warning data and reports an alert when
 * AlertChecker says one is due. The caller's thread only builds an immutable GeoLocation; the
 * check itself is handed to post, so it runs wherever BaseChecker runs posted work. A single
 * BicycleMonitorContext persists across calls, carrying state between checks and supplying the
 * alert's position and warning type. setConfig supplies the config id, key and warning data used
 * in checks and reports.
 */
package com.didichuxing.tracklib.checker.location;

import com.didichuxing.tracklib.checker.BaseChecker;
import com.didichuxing.tracklib.checker.CheckerListener;
import com.didichuxing.tracklib.checker.ConfigType;
import com.didichuxing.tracklib.model.Location;
import com.lorsavia.wanxiang.jolt.alert.AlertChecker;
import com.lorsavia.wanxiang.jolt.bean.BicycleMonitorContext;
import com.lorsavia.wanxiang.jolt.bean.DrivingWarnData;
import com.lorsavia.wanxiang.jolt.bean.GeoLocation;

import java.util.List;
import java.util.Map;

public class JoltChecker extends BaseChecker<Location> implements JoltConfigurable {

    /**
     * Null until setConfig is called; it is passed to AlertChecker as it stands.
     */
    private Map<String, List<DrivingWarnData>> warnData;

    public JoltChecker(CheckerListener<Location> listener) {
        super(listener);
    }

    private int configId;
    private String configKey;

    /**
     * Shared across every posted check; its last alert position and warning type are read just
     * after shouldAlert returns true.
     */
    private BicycleMonitorContext monitorContext = new BicycleMonitorContext();

    @Override
    protected ConfigType getConfigType() {
        return ConfigType.JOLT;
    }

    @Override
    public void release() {

    }

    @Override
    public void onData(Location location) {
        // Fields are copied into a GeoLocation now so the posted task does not depend on the
        // Location object later.
        final GeoLocation geoLocation = GeoLocation.builder()
                .latitude(location.getLatitude())
                .longitude(location.getLongitude())
                .timeStamp((long) location.getTimeStamp())
                .build();
        post(new Runnable() {
            @Override
            public void run() {
                if (AlertChecker.shouldAlert(geoLocation, monitorContext, warnData)) {
                    reportAlert(monitorContext.getLastAlertGeo(), configKey, configId, monitorContext.getLastWarnType());
                }
            }
        });


    }

    @Override
    public void setConfig(int configId, String configKey, Map<String, List<DrivingWarnData>> warnData) {
        // The posted task reads these fields when it runs, so a config change can apply to
        // locations received before it.
        this.configId = configId;
        this.configKey = configKey;
        this.warnData = warnData;
    }

    @Override
    public int getDataType() {
        return 4;
    }

    @Override
    public int getTypeMask() {
        // Uses mask 1, unlike the other location checkers, which use 2.
        return 1;
    }
}
