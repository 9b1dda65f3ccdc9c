package com.weltetor.hundredtwentyzbpvfm.hundredtwentyzbpvfm.hundredtwentyzbpvfm;

import java.util.Map;

/**
 * 事件监听器
 */
public interface StateListener {

    /**
     * 上报事件
     * @param event
     */
    void onState(int event);

    /**
     * 上报状态
     * @param attrs
     */
    void onStatus(int event, Map<String, String> attrs);


    void onStart();

    void onStop();

}
