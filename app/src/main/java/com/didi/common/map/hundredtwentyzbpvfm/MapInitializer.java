package com.didi.common.map.hundredtwentyzbpvfm;

import com.didi.common.map.model.throwable.MapNotExistApiException;

/**
 * 地图初始化接口
 */
public interface MapInitializer extends ApiTag {

    /**
     * 初始化地图
     * @throws MapNotExistApiException
     */
    void initialize() throws MapNotExistApiException;
}
