/*
 * Produces a smoothed compass heading, corrected for landscape rotation, and pushes it with pitch
 * and roll to registered OrientationListener objects. One lazily created instance records the
 * device rotation through OrientationEventListener and takes readings from the orientation sensor
 * through SensorEventListener. Sensors are switched on when the first listener is added and off
 * when the last is removed or stop() runs.
 */
package com.didi.common.orientation;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.OrientationEventListener;

import com.peltelin.driver.util.SystemServiceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 方向获取，通过集成OrientationEventListener，使得既可以获得开启屏幕旋转角度（0、90、180、270） ，又能获得磁力计数据
 */
public class OrientationManager extends OrientationEventListener implements SensorEventListener {
    
    private static OrientationManager instance;
    
    private List<OrientationListener> listeners = new ArrayList<>();
    
    private Context context = null;
    
    /**
     * Last filtered heading in degrees, stored before landscape correction; starts at 0.
     */
    private float smoothedAzimuth;
    
    /**
     * Latest rotation reported by onOrientationChanged; stays 0, meaning no landscape correction,
     * until the first valid report.
     */
    private int deviceOrientation;
    
    private OrientationManager(Context context) {
        super(context, SensorManager.SENSOR_DELAY_NORMAL);
        this.context = context;
    }
    
    /**
     * The first call's context is kept; later contexts are ignored until stop() resets the
     * instance.
     */
    public static OrientationManager getInstance(Context context) {
        if (instance == null) {
            instance = new OrientationManager(context);
        }
        return instance;
    }
    
    public void stop() {
        // Errors are swallowed so context and instance are still cleared; the next getInstance
        // builds a fresh manager.
        listeners.clear();
        SensorManager sensorManager = null;
        try {
            disable();
            sensorManager =
                    (SensorManager) SystemServiceUtil.getSystemService(context, Context.SENSOR_SERVICE);
            if (!sensorManager.getSensorList(Sensor.TYPE_ORIENTATION).isEmpty()) {
                sensorManager.unregisterListener(this);
            }
        } catch (Exception e) {
            
        }
        context = null;
        instance = null;
    }
    
    public void addListener(OrientationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
            // Sensors are registered only on the change from no listeners to one; later adds just
            // join the list.
            if (listeners.size() == 1) {
                SensorManager sensorManager = null;
                try {
                    enable();
                    sensorManager = (SensorManager) SystemServiceUtil
                            .getSystemService(context, Context.SENSOR_SERVICE);
                    List<Sensor> sensors =
                            sensorManager.getSensorList(Sensor.TYPE_ORIENTATION);
                    if (!sensors.isEmpty()) {
                        sensorManager.registerListener(this, sensors.get(0),
                                SensorManager.SENSOR_DELAY_UI);
                    }
                } catch (Exception e) {
                }
            }
        }
    }
    
    public void removeListener(OrientationListener listener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener);
            // Unregisters only when the last listener leaves, mirroring addListener.
            if (listeners.isEmpty()) {
                SensorManager sensorManager = null;
                try {
                    disable();
                    sensorManager = (SensorManager) SystemServiceUtil
                            .getSystemService(context, Context.SENSOR_SERVICE);
                    if (!sensorManager.getSensorList(Sensor.TYPE_ORIENTATION).isEmpty()) {
                        sensorManager.unregisterListener(this);
                    }
                } catch (Exception e) {
                    
                }
            }
        }
    }
    
    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() != Sensor.TYPE_ORIENTATION) {
            return;
        }
        /**
         * azimuth，手机以自身为中心旋转时，手机顶部与正北方向夹角
         * pitch ,手机沿着平行线上下摆动，手机顶部与自身中心连线与水平向上方向夹角，手机顶部向上为负。
         * roll.手机自转，手往左边倾斜，夹角为负，手往右边倾斜夹角为正。
         */
        float azimuth = event.values[0];
        float pitch = event.values[1];
        float roll = event.values[2];
        
        if (azimuth == 0) {
            return;
        }
        
        // 跳变值过滤
        float diff = ((azimuth - smoothedAzimuth) % 360 + 540) % 360 - 180;
        // diff is the signed shortest turn from smoothedAzimuth, in -180 to 180; +540 undoes
        // Java's % keeping a negative sign. E.g. smoothed 350, azimuth 10: -340 % 360 = -340, +540
        // = 200, % 360 = 200, -180 = 20. A jump over 30 only reseeds smoothedAzimuth and notifies
        // nobody.
        if (Math.abs(diff) > 30) {
            smoothedAzimuth = azimuth;
            return;
        }
        
        // 简单平滑处理
        float result = (smoothedAzimuth + diff / 2 + 360) % 360;
        // Moves halfway toward the reading: (350 + 10 + 360) % 360 = 0.
        smoothedAzimuth = result;
        
        // 横屏时按设备旋转方向修正方位角
        boolean isLand = false;
        try {
            isLand = context.getResources().getConfiguration().orientation
                    == Configuration.ORIENTATION_LANDSCAPE ? true : false;
        } catch (Exception e) {
        }
        
        int dir = deviceOrientation;
        try {
            // Applied only in landscape and only to the value sent. Rotation 46–135 adds 270,
            // 136–225 adds 180, 226–314 adds 90; e.g. 10 at rotation 90 becomes 280.
            if (isLand) {
                if (dir > 45 && dir <= 135) {
                    result = (result + 270) % 360;
                } else if (dir > 135 && dir <= 225) {
                    result = (result + 180) % 360;
                } else if (dir > 225 && dir < 315) {
                    result = (result + 90) % 360;
                }
            }
            // Iterating a copy lets callbacks add or remove listeners safely.
            List<OrientationListener> listenrs = new ArrayList<OrientationListener>();
            listenrs.addAll(listeners);
            for (OrientationListener listener : listenrs) {
                if (listener == null) {
                    continue;
                }

                listener.onOrientation(result, pitch, roll);
            }
        } catch (OutOfMemoryError | ArrayIndexOutOfBoundsException error) {
        }
    }
    
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // no-op
    }
    
    @Override
    public void onOrientationChanged(int orientation) {
        // Negative values, reported when the device lies flat, are ignored so the last rotation is
        // kept.
        if (orientation >= 0) {
            deviceOrientation = orientation;
        }
    }
}
