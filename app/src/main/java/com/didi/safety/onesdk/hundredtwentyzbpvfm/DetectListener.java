package com.didi.safety.onesdk.hundredtwentyzbpvfm;

import com.didichuxing.alphaonesdk.databean.DetectResultBean;

/**
 * 检测生命周期监听
 */
public interface DetectListener {
    /**
     * 检测开始
     */
    void onStart();
    
    /**
     * 收到提示消息
     * @param tip 提示文字
     */
    void onMessage(String tip);
    
    /**
     * 返回检测数据
     * @param frames 帧数据
     * @param result 检测结果
     */
    void onResult(byte[] frames, DetectResultBean result);
    
    /**
     * 检测失败
     */
    void onError(Throwable e);
}
