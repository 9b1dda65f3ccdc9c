package com.didi.common.map.hundredtwentyzbpvfm;

import android.graphics.PointF;

import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.VisibleArea;
import com.didi.common.map.model.throwable.MapNotExistApiException;

/**
 * 投影相关类
 */
public interface Projection extends ApiTag{

    /**
     * 屏幕坐标和经纬度转换
     *
     * @param point 经纬度
     * @return 屏幕坐标
     * @throws MapNotExistApiException
     */
    PointF toScreenLocation(LatLng point) throws MapNotExistApiException;

    /**
     * 屏幕坐标转换经纬度
     *
     * @param screenPoint 屏幕坐标
     * @return 经纬度
     * @throws MapNotExistApiException
     */
    LatLng fromScreenLocation(PointF screenPoint) throws MapNotExistApiException;

    /**
     * 返回地图当前视野的四至经纬度
     *
     * @return 经纬度
     * @throws MapNotExistApiException
     */
    VisibleArea getVisibleRegion() throws MapNotExistApiException;

    /**
     * 地区缩放级别
     *
     * @param mapZoom 缩放级别
     */
    double zoomToScale(double mapZoom) throws MapNotExistApiException;
}
