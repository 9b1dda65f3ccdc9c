package com.didi.common.orientation;

/**
 * 提供方向监听接口
 */
public interface OrientationListener {
    
    /**
     * @param azimuth 方位角，相对正北方向的方位角
     * @param pitch   倾斜角，相对水平面向上的倾角
     * @param roll    翻转角，绕轴自转的角度
     */
    void onOrientation(float azimuth, float pitch, float roll);
}
