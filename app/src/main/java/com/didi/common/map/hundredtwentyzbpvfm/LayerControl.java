package com.didi.common.map.hundredtwentyzbpvfm;

import com.didi.common.map.model.LayerBounds;
import com.didi.common.map.model.throwable.MapNotExistApiException;

/**
 * 图层相关的能力控制接口
 */
public interface LayerControl extends MapElement {
    /**
     * 数据展示的最小zoom级别
     *
     * @param minZoom 最小zoom级别
     * @throws com.didi.common.map.model.throwable.MapNotExistApiException
     */
    void setMinZoom(int minZoom) throws MapNotExistApiException;

    /**
     * 设置数据展示的缩放级别，为整数
     *
     * @param level 数据展示的缩放级别
     * @throws com.didi.common.map.model.throwable.MapNotExistApiException
     */
    void setZoomLevel(int level) throws MapNotExistApiException;

    /**
     * 数据展示的最大zoom级别
     *
     * @param maxZoom 最大zoom级别
     * @throws com.didi.common.map.model.throwable.MapNotExistApiException
     */
    void setMaxZoom(int maxZoom) throws MapNotExistApiException;

    /**
     * 设置数据的显示范围
     *
     * @param bounds 数据的显示范围
     * @throws com.didi.common.map.model.throwable.MapNotExistApiException
     */
    void setBounds(LayerBounds bounds) throws MapNotExistApiException;
}
