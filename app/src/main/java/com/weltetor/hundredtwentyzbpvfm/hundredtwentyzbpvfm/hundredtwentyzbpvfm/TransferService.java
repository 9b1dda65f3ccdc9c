package com.weltetor.hundredtwentyzbpvfm.hundredtwentyzbpvfm.hundredtwentyzbpvfm;

import com.didichuxing.foundation.service.annotation.Service;

import java.util.Map;

/**
 * Loc data Transfer service
 */
@Service
public interface TransferService {
    /**
     * 开始传输
     */
    void start();

    /**
     * 上报事件
     *
     * @param event
     * @param attrs
     */
    void sendEvent(int event, Map<String, String> attrs);

    /**
     * 上报状态
     *
     * @param status
     * @param attrs
     */
    void sendStatus(int status, Map<String, String> attrs);

    /**
     * 添加事件监听
     * @param listener
     */
    void addEventListener(EventListener listener);

    /**
     * 服务状态监听
     *
     * @param listener
     */
    void addStateListener(StateListener listener);

    /**
     * 移除事件监听
     * @param listener
     */
    void removeEventListener(EventListener listener);

    /**
     * 移除服务状态监听
     * @param listener
     */
    void removeStateListener(StateListener listener);

    /**
     * 释放服务
     */
    void release();

    /**
     * 取消传输任务
     */
    void cancel(int filter);

    /**
     * 设置数据存放路径回调
     * @param callback
     */
    void setPathCallback(PathCallback callback);

}
