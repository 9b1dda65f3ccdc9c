/*
 * Detects shakes from the accelerometer and notifies a listener. The constructor gets the
 * SensorManager from the application context; onStart registers this object for the default
 * accelerometer at normal delay, and onStop unregisters it, so the two should be paired. A reading
 * with any axis magnitude above 20 counts as one hit; on the fourth hit the counter resets and
 * onShake fires.
 */
package com.didi.onehybrid.util.shake

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.peltelin.driver.util.SystemServiceUtil

/**
 * @Description 摇晃监听
 */
class ShakeUtils(context: Context?) : SensorEventListener {
    /**
     * 从x、y、z轴的正向加速度，包含重力
     */
    private val SENSOR_VALUE = 20

    private var mSensorManager: SensorManager? = null

    private var mOnShakeListener: OnShakeListener? = null

    /**
     * Hits since the last callback; only cleared when onShake fires, so hits may be spread over
     * any length of time.
     */
    private var times = 0

    init {
        // With a null context no manager is obtained, and onStart and onStop then do nothing.
        if (context != null) {
            mSensorManager =
                SystemServiceUtil.getSystemService(context.applicationContext, Context.SENSOR_SERVICE) as SensorManager
        }
    }

    fun setOnShakeListener(onShakeListener: OnShakeListener?) {
        mOnShakeListener = onShakeListener
    }

    /**
     * 注册监听
     */
    fun onStart() {
        if (mSensorManager != null) {
            val sensor = mSensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            mSensorManager!!.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL)
        }
    }

    /**
     * 取消注册监听
     */
    fun onStop() {
        mSensorManager?.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        val sensor: Sensor = event.sensor

        val type = sensor.type

        val values = event.values

        if (type == Sensor.TYPE_ACCELEROMETER) {
            // 从x、y、z轴的正向加速度，包含重力
            if (Math.abs(values[0]) > SENSOR_VALUE || Math.abs(values[1]) > SENSOR_VALUE || Math.abs(
                    values[2]
                ) > SENSOR_VALUE
            ) {
                // 累加计数，满4次才触发摇一摇回调
                times++
                println("sensor value  ==  ${values[0]} ${values[1]} ${values[2]}")
                mOnShakeListener?.let {
                    // Without a listener, times keeps growing. For example, after 6 hits a newly
                    // set listener fires on the next hit (7 >= 4), and times returns to 0.
                    if (times >= 4) {
                        times = 0
                        it.onShake()
                    }
                }
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    /**
     * 摇一摇回调接口
     */
    interface OnShakeListener {
        fun onShake()
    }
}
