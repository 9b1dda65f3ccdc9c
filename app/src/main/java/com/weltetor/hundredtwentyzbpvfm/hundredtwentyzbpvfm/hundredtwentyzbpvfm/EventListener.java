package com.weltetor.hundredtwentyzbpvfm.hundredtwentyzbpvfm.hundredtwentyzbpvfm;

import java.util.Map;

/**
 * 事件监听器
 */
public interface EventListener {

    /**
     * 上报事件
     * @param event
     */
    void onEvent(int event, Map<String, String> attrs);

}
