package com.didi.common.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;

import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.MapFeature;
import com.didi.common.map.model.throwable.MapNotExistApiException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MapTest {
    @Test
    public void theApiObjectsMoveProjectAndDrawUntilTheMapIsDestroyed() throws Exception {
        Map map = new Map(RuntimeEnvironment.getApplication(), MapVendor.TENCENT);
        LatLng station = new LatLng(31.23, 121.47);
        map.getCamera().moveCameraTo(station);
        map.getCamera().zoomToLevel(30);
        assertEquals(20, map.getMapApi().getCameraPosition().zoom, 0);
        PointF screen = map.getProjection().toScreenLocation(new LatLng(31.231, 121.471));
        LatLng back = map.getProjection().fromScreenLocation(screen);
        assertEquals(31.231, back.latitude, 1e-6);
        assertEquals(121.471, back.longitude, 1e-6);
        map.getUiSettings().setAllGesturesEnabled(false);
        assertFalse(map.getUiSettings().isZoomGesturesEnabled());
        map.getMapApi().addMarker(new MapFeature("pickup", station));
        assertEquals(Collections.singletonList(station), map.getMapApi().getPoints());

        map.destroy();
        try {
            map.getMapApi().getPoints();
            assertTrue("a destroyed map answers", false);
        } catch (MapNotExistApiException expected) {
        }
    }
}
