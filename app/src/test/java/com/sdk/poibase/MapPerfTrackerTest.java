package com.sdk.poibase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.didi.common.map.Map;
import com.didi.common.map.MapVendor;
import com.didichuxing.omega.sdk.common.record.Event;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MapPerfTrackerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void theMapsTimesAreReportedOnceAndTrackedInThePoiLogFile() throws Exception {
        MapPerfTracker tracker = MapPerfTracker.getInstance();
        tracker.clear();
        PoiLog.setLogDir(folder.getRoot());
        new Map(RuntimeEnvironment.getApplication(), MapVendor.DIDI);
        tracker.track(MapPerfTracker.mapShowTime);
        tracker.report();
        tracker.report();
        List<Event> events = OmegaSDK.getEvents().stream()
                .filter(e -> e.getEventId().equals("map_element_show_time")).collect(Collectors.toList());
        assertEquals(1, events.size());
        assertNotEquals(-1, events.get(0).getAttrs().get(MapPerfTracker.mapCreateTime));
        assertEquals(-1, events.get(0).getAttrs().get(MapPerfTracker.pinRequestTime));
        assertEquals(MapVendor.DIDI.ordinal(), events.get(0).getAttrs().get(MapPerfTracker.mapVendor));

        File[] files = folder.getRoot().listFiles();
        for (int i = 0; i < 200 && (files.length == 0 || files[0].length() == 0); i++) {
            Thread.sleep(10);
            files = folder.getRoot().listFiles();
        }
        String line = new String(Files.readAllBytes(files[0].toPath()));
        assertTrue(line, line.contains(" I/Track map_show_time="));
        PoiLog.setLogDir(null);
    }
}
