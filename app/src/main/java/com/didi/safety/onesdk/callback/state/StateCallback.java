package com.didi.safety.onesdk.callback.state;

/**
 * 状态变化回调
 */
public interface StateCallback {
    /**
     * 检测状态变化
     * @param isRunning 是否正在检测
     */
    void onToggle(boolean isRunning);
    
    /**
     * 检测开始
     */
    void onStart();
}
