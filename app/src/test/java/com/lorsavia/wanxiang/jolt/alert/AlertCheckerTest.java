package com.lorsavia.wanxiang.jolt.alert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorsavia.wanxiang.jolt.bean.BicycleMonitorContext;
import com.lorsavia.wanxiang.jolt.bean.DrivingWarnData;
import com.lorsavia.wanxiang.jolt.bean.GeoLocation;
import com.lorsavia.wanxiang.jolt.util.GeoHashEncoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AlertCheckerTest {
    private static final double M = 1 / 111320.0; // degrees of latitude in a metre

    private static GeoLocation at(double metresNorth, long time) {
        return GeoLocation.builder().latitude(30.0 + metresNorth * M).longitude(114.0).timeStamp(time).build();
    }

    private static void addZone(Map<String, List<DrivingWarnData>> zones, double metresNorth, int type) {
        double lat = 30.0 + metresNorth * M;
        zones.computeIfAbsent(GeoHashEncoder.encode(lat, 114.0, 8), k -> new ArrayList<>())
                .add(new DrivingWarnData(GeoHashEncoder.encode(lat, 114.0, 12), type));
    }

    @Test
    public void alertsOnceWhenApproachingTheNearestZoneWithinItsDistance() {
        Map<String, List<DrivingWarnData>> zones = new HashMap<>();
        addZone(zones, 0, 1);
        addZone(zones, -12, 2);
        BicycleMonitorContext context = new BicycleMonitorContext();

        assertFalse(AlertChecker.shouldAlert(at(15, 0), context, zones)); // no earlier distance yet
        assertTrue(AlertChecker.shouldAlert(at(5, 1000), context, zones));
        assertEquals(GeoHashEncoder.encode(30.0, 114.0, 12), context.getLastAlertGeo());
        assertEquals(1, context.getLastWarnType());
        assertFalse(AlertChecker.shouldAlert(at(1, 60_000), context, zones)); // within the 10 minutes
    }

    @Test
    public void noAlertWhileFarOrMovingAway() {
        Map<String, List<DrivingWarnData>> zones = new HashMap<>();
        addZone(zones, 0, 1);
        BicycleMonitorContext context = new BicycleMonitorContext();
        AlertChecker.shouldAlert(at(-5, 0), context, zones);
        assertFalse(AlertChecker.shouldAlert(at(-10, 1000), context, zones));
        AlertChecker.shouldAlert(at(-45, 2000), context, zones);
        assertFalse(AlertChecker.shouldAlert(at(-25, 3000), context, zones));
    }
}
