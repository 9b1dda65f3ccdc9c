package com.didi.common.map.hundredtwentyzbpvfm;

/**
 * 可以绕X轴中心点旋转的Camera
 */
public interface RotatableCamera extends CameraController {

    /**
     * 设置相机绕X轴中心点的旋转角度
     *
     * @param rotation 相机绕X中心轴的旋转角度
     */
    void setRotation(float rotation);
}
