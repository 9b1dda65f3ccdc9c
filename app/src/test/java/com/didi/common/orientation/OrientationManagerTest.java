package com.didi.common.orientation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OrientationManagerTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
    private final Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
    private final List<float[]> heard = new ArrayList<>();
    private final OrientationListener listener = (azimuth, pitch, roll) -> heard.add(new float[]{azimuth, pitch, roll});

    private void send(float azimuth) {
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor)
                .setValues(new float[]{azimuth, -5, 3}).setTimestamp(1).build());
    }

    @Test
    public void theListenersHearTheSmoothedAzimuthWithPitchAndRollUntilStop() {
        shadowOf(sensors).addSensor(sensor);
        OrientationManager manager = OrientationManager.getInstance(app);
        manager.addListener(listener);
        send(20);
        send(20);
        assertEquals(2, heard.size());
        assertEquals(15, heard.get(1)[0], 0.01);
        assertEquals(-5, heard.get(1)[1], 0);
        assertEquals(3, heard.get(1)[2], 0);

        manager.stop();
        send(20);
        assertEquals(2, heard.size());
        OrientationManager.getInstance(app).addListener(listener);
        send(20);
        assertEquals(3, heard.size());
        OrientationManager.getInstance(app).stop();
    }

    @Test
    public void northStaysNorthAcrossZero() {
        shadowOf(sensors).addSensor(sensor);
        OrientationManager manager = OrientationManager.getInstance(app);
        manager.addListener(listener);
        send(350);
        send(10);
        manager.stop();
        assertEquals(2, heard.size());
        assertEquals(2.5, heard.get(1)[0], 0.01);
    }
}
