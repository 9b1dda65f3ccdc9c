/*
 * Decides for each incoming location fix whether a bicycle should raise a warning about a nearby
 * warning area, and records the outcome in the shared BicycleMonitorContext. shouldAlert first
 * applies the repeat gates: the fix must not be in the same encoded cell as the last trigger, and
 * enough time must have passed since that trigger. It then asks ApproachFinder for candidate areas
 * around the fix and for the nearest one the bicycle has moved closer to since the previous fix.
 * Finally it compares that area's distance with AlertConfig.distanceThreshold. Previous distances
 * live in the context, so fixes must be fed in order to the same context object.
 */
package com.lorsavia.wanxiang.jolt.alert;

import com.lorsavia.wanxiang.jolt.bean.BicycleMonitorContext;
import com.lorsavia.wanxiang.jolt.bean.DrivingWarnApproachInfo;
import com.lorsavia.wanxiang.jolt.bean.DrivingWarnData;
import com.lorsavia.wanxiang.jolt.bean.GeoLocation;
import com.lorsavia.wanxiang.jolt.hundredtwentyydejbexd.AlertConfig;
import com.lorsavia.wanxiang.jolt.log.AlertLogger;
import com.lorsavia.wanxiang.jolt.util.CollectionUtils;
import com.lorsavia.wanxiang.jolt.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 1. 判断当前报警区域是否已触发报警
 * 2. 判断当前区域是否可以报警
 * 3. 状态记录
 */
public class AlertChecker {

    /**
     * 判断当前是否需要报警
     */
    public static boolean shouldAlert(GeoLocation gps, BicycleMonitorContext context, Map<String, List<DrivingWarnData>> drivingWarnContext) {

        // With no warning data, this returns before recordAlertState, so the context, including
        // the last distances, is left untouched.
        if (CollectionUtils.isEmpty(drivingWarnContext)) {
            return false;
        }
        String geo = ApproachFinder.encodeGeo(gps.getLat(), gps.getLng());

        // The gate runs before any distance work, and it may clear lastTriggerGeo in the context
        // even when it then returns false on the time check.
        if (!isNewTriggerAllowed(geo, context, gps.getTimestamp())) {
            AlertLogger.info("last alerting, geo:{}, lastAlertGeo:{}, lastTriggerGeoTime:{},gps:{}", geo, context.getLastAlertGeo(), context.getLastTriggerTime(), gps);
            // Returning here skips recording, so lastBumpDistances keeps the values from the last
            // fix that passed the gate.
            return false;
        }
        // approaches is null when no data lies under the fix's key or its neighbours.
        Map<String, DrivingWarnApproachInfo> approaches = ApproachFinder.findApproaches(gps.getLng(), gps.getLat(), drivingWarnContext);
        // This needs the previous fix's distances, so the first recorded fix, or one following a
        // fix with no approaches, cannot produce an alert.
        DrivingWarnApproachInfo approachGeo = ApproachFinder.findNearestApproach(approaches, context.getLastBumpDistances());

        Double distance = null;
        boolean checkResult = false;
        if (approachGeo != null && approachGeo.getDrivingWarnData() != null) {
            distance = approachGeo.getDistance();
            checkResult = isWithinDistanceThreshold(distance);
        }

        AlertLogger.info("approachGeo:{}, distance:{}, checkResult:{}，gps:{}, ", approachGeo, distance, checkResult, gps);

        // The current distances are always stored, but the approach is passed only when the check
        // passed, so the trigger fields change only on a real alert.
        recordAlertState(approaches, context, checkResult ? approachGeo : null, gps.getTimestamp(), geo);

        return checkResult;
    }

    /**
     * 更新自行车监控上下文数据
     */
    private static void recordAlertState(Map<String, DrivingWarnApproachInfo> approaches, BicycleMonitorContext context, DrivingWarnApproachInfo approachGeo, Long lastTriggerTime, String geo) {
        // geoMap stays null when there are no approaches, which makes the next findNearestApproach
        // call return null.
        Map<String, Double> geoMap = null;
        if (approaches != null && approaches.size() > 0) {
            geoMap = new HashMap<>();
            for (Map.Entry<String, DrivingWarnApproachInfo> entry : approaches.entrySet()) {
                if (entry.getValue() != null) {
                    geoMap.put(entry.getKey(), entry.getValue().getDistance());
                }
            }
        }
        // This replaces the previous distances rather than merging them, so each fix is compared
        // only with the one just before it.
        context.setLastBumpDistances(geoMap);
        if (approachGeo != null && approachGeo.getDrivingWarnData() != null) {
            DrivingWarnData warnData = approachGeo.getDrivingWarnData();
            context.setLastAlertGeo(warnData.getGeo());
            context.setLastTriggerTime(lastTriggerTime);
            context.setLastTriggerGeo(geo);
            context.setLastWarnType(warnData.getType());
        }
        // The device clock is stored here, while lastTriggerTime holds the fix timestamp, so the
        // two fields can disagree.
        context.setTimestamp(System.currentTimeMillis());
    }

    /**
     * 是否在自行车报警范围之内
     */
    private static boolean isWithinDistanceThreshold(Double distance) {
        // The bound is inclusive: with a threshold of 20, a distance of exactly 20.0 alerts and
        // 20.01 does not.
        return distance != null && (distance <= AlertConfig.distanceThreshold);
    }

    /**
     * 是否允许再次触发报警
     * 1. 报警最小间隔: 如果当前区域已经触发过了报警
     * 2. 上次触发报警间隔
     */
    private static boolean isNewTriggerAllowed(String geo, BicycleMonitorContext context, Long timestamp) {
        // A blank cell key cannot be compared, so it blocks the alert outright.
        if (StringUtils.isBlank(geo)) {
            return false;
        }
        String lastTriggerGeo = context.getLastTriggerGeo();
        // Staying in the cell of the last trigger blocks repeats for as long as the bicycle stays
        // there. Leaving it clears the marker, so a later return to that cell is judged only by
        // the time gate.
        if (!StringUtils.isBlank(lastTriggerGeo)) {
            if (geo.equals(lastTriggerGeo)) {
                return false;
            } else {
                context.setLastTriggerGeo(null);
            }
        }

        Long lastTriggerTime = context.getLastTriggerTime();
        // The comparison is strictly greater than: with a 30000 ms interval and a last trigger at
        // 1000, a fix at 31000 is blocked and one at 31001 is allowed. timestamp must be non-null
        // once a trigger time exists.
        return lastTriggerTime == null || timestamp - lastTriggerTime > AlertConfig.triggerIntervalMillis;
    }
}
