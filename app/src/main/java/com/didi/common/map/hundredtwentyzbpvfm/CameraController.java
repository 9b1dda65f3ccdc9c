package com.didi.common.map.hundredtwentyzbpvfm;

import com.didi.common.map.model.CameraAnimateEvent;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.throwable.MapNotExistApiException;

public interface CameraController extends MapElement{

    /**
     * 移动相机到指定位置
     * @param position
     * @throws MapNotExistApiException
     */
    void moveCameraTo(LatLng position) throws MapNotExistApiException;

    /**
     * 缩小或放大指定的级别
     * @param zoom
     * @throws MapNotExistApiException
     */
    void zoomBy(int zoom) throws MapNotExistApiException;

    /**
     * 改变缩放级别
     * @param zoom
     * @throws MapNotExistApiException
     */
    void zoomToLevel(int zoom) throws MapNotExistApiException;

    /**
     * @param elevation
     * @throws MapNotExistApiException
     */
    void setZoomDelta(float elevation) throws MapNotExistApiException;

    /**
     * @param mapZoom
     * @throws MapNotExistApiException
     */
    void setZoomScale(double mapZoom) throws MapNotExistApiException;

    void animateCamera(CameraAnimateEvent animateEvent) throws MapNotExistApiException;
}
