package com.didi.idr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CollisionTest {

    @Test
    public void uploadsWhatTheDetectorFindsAndTheLastUploadOnStop() {
        List<String> uploads = new ArrayList<>();
        Collision collision = Collision.getInstance();
        collision.start("dev-1", uploads::add);
        collision.pushGps(114.25, 30.5, 1000);
        collision.pushAcc(1, 2, 9.8, 1050);
        collision.pushAcc(0, 50, 9.8, 1100);
        collision.stop();

        assertEquals(2, uploads.size());
        assertTrue(uploads.get(0), uploads.get(0).contains("\"deviceId\":\"dev-1\""));
        assertEquals("", uploads.get(1));
    }
}
