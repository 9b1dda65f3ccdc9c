package com.didichuxing.tracklib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.didi.idr.Collision;
import com.didichuxing.tracklib.cache.database.Request;
import com.didichuxing.tracklib.cache.manager.CacheManagerImpl;
import com.didichuxing.tracklib.checker.sensor.SensorDataProcessor;
import com.didichuxing.tracklib.common.DssCommand;
import com.didichuxing.tracklib.model.Location;
import com.lorsavia.dss.bean.GpsData;
import com.lorsavia.dss.codec.StringCodec;
import com.lorsavia.wanxiang.jolt.bean.DrivingWarnData;
import com.lorsavia.wanxiang.jolt.util.GeoHashEncoder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SecurityTrackerTest {
    private static final double M = 1 / 111320.0; // degrees of latitude in a metre

    private static Location fix(double lat, float speed, long time) {
        return new Location(lat, 114.0, speed, 90f, 5f, time);
    }

    private void start(int mode) {
        SecurityTracker.getInstance().start(RuntimeEnvironment.getApplication(), null, new TrackerSession("t1"), mode);
    }

    /** Waits for the checker thread to store a request of the api. */
    private static Request stored(String api) throws InterruptedException {
        List<Request> found = new ArrayList<>();
        for (int i = 0; i < 100 && found.isEmpty(); i++) {
            Thread.sleep(20);
            CacheManagerImpl.getInstance().queryRequests(100, requests -> {
                for (Request r : requests) {
                    if (api.equals(r.api)) {
                        found.add(r);
                    }
                }
            });
        }
        assertTrue("no " + api, !found.isEmpty());
        return found.get(0);
    }

    @After
    public void stop() {
        SecurityTracker.getInstance().stop();
    }

    @Test
    public void sustainedAccelerationIsReportedAsRisk() throws Exception {
        start(2);
        float[] speeds = {0, 3, 6, 9, 8};
        for (int i = 0; i < speeds.length; i++) {
            SecurityTracker.getInstance().onLocation(fix(30.0, speeds[i], 1000L * i));
        }
        String json = StringCodec.decode(stored(DssCommand.reportRiskBehavior).json);
        assertTrue(json, json.contains("\"behavior\":\"ACCELERATION\"") && json.contains("\"trackerId\":\"t1\""));
    }

    @Test
    public void oneAccelerationIsReportedOnceWhileSlowingDown() throws Exception {
        start(2);
        float[] speeds = {0, 3, 6, 9, 8, 7, 6};
        for (int i = 0; i < speeds.length; i++) {
            SecurityTracker.getInstance().onLocation(fix(30.0, speeds[i], 1000L * i));
            Thread.sleep(i >= 4 ? 200 : 0);
        }
        stored(DssCommand.reportRiskBehavior);
        int[] count = {0};
        CacheManagerImpl.getInstance().queryRequests(100, requests -> count[0] = requests.size());
        assertEquals(1, count[0]);
    }

    @Test
    public void approachingAJoltZoneRaisesAnAlert() throws Exception {
        start(1);
        String zone = GeoHashEncoder.encode(30.0, 114.0, 12);
        SecurityTracker.getInstance().setWarnData(7, "bump", Collections.singletonMap(
                GeoHashEncoder.encode(30.0, 114.0, 8), Collections.singletonList(new DrivingWarnData(zone, 3))));
        SecurityTracker.getInstance().onLocation(fix(30.0 + 15 * M, 10, 1000));
        SecurityTracker.getInstance().onLocation(fix(30.0 + 5 * M, 10, 2000));
        String json = StringCodec.decode(stored(DssCommand.reportBumpAlert).json);
        assertTrue(json, json.contains("\"geo\":\"" + zone + "\"") && json.contains("\"configId\":7"));
        Thread.sleep(200);
        int[] alerts = {0};
        CacheManagerImpl.getInstance().queryRequests(100, requests -> {
            for (Request r : requests) {
                alerts[0] += DssCommand.reportBumpAlert.equals(r.api) ? 1 : 0;
            }
        });
        assertEquals(1, alerts[0]);
    }

    @Test
    public void gpsGoesToTheDssHandler() {
        List<GpsData> got = new ArrayList<>();
        SensorDataProcessor.gpsHandler = got::add;
        start(2);
        SecurityTracker.getInstance().onLocation(fix(30.0, 12.5f, 4000));
        SensorDataProcessor.gpsHandler = null;
        assertEquals(1, got.size());
        assertEquals(12.5f, got.get(0).speed, 0);
        assertEquals(4000, got.get(0).timestamp);
    }

    @Test
    public void collisionReportCarriesTheLastFixInPlace() throws Exception {
        start(2);
        SecurityTracker.getInstance().onLocation(new Location(30.5, 114.25, 10, 0, 5, 1000));
        Collision.getInstance().pushAcc(45, 0, 0, 1100);
        String json = StringCodec.decode(stored(DssCommand.reportCollision).json);
        assertTrue(json, json.contains("\\\"lng\\\":114.25") && json.contains("\\\"lat\\\":30.5"));
    }
}
