package com.didi.common.map.hundredtwentyzbpvfm;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;

import com.didi.common.map.Map;
import com.didi.common.map.model.BitmapDescriptor;
import com.didi.common.map.model.CameraState;
import com.didi.common.map.model.ElementUpdate;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.MapFeature;
import com.didi.common.map.model.MarkerHandle;
import com.didi.common.map.model.animation.Animation;
import com.didi.common.map.model.animation.AnimationGroup;
import com.didi.common.map.model.throwable.MapNotExistApiException;

import java.util.List;

/**
 * 地图基本使用相关方法
 *
 */
public interface MapApi extends MapElement {

    /**
     * 获取经纬度点列表
     * @return 经纬度点列表
     * @throws MapNotExistApiException
     */
    List<LatLng> getPoints() throws MapNotExistApiException;

    /**
     * 移动地图的中心点
     * @param latLng 中心点的经纬度
     * @throws MapNotExistApiException
     */
    void moveTo(LatLng latLng) throws MapNotExistApiException;

    /**
     * 设置地图View的中心点的屏幕坐标
     * @param center 中心点的屏幕坐标
     * @throws MapNotExistApiException
     */
    void setScreenCenter(PointF center) throws MapNotExistApiException;

    /**
     * 获取地图View（含padding）的中心点的屏幕坐标
     * @return 地图View的中心点的屏幕坐标
     * @throws MapNotExistApiException
     */
    PointF getScreenCenter() throws MapNotExistApiException;

    MarkerHandle addMarker(MapFeature markerOptions) throws MapNotExistApiException;

    MapElement addCircle(MapFeature circleOptions) throws MapNotExistApiException;

    /**
     * 设置是否显示实时路况图
     *
     * @param enabled true打开；false关闭
     * @throws MapNotExistApiException
     */
    void setTrafficEnabled(boolean enabled) throws MapNotExistApiException;

    /**
     * 实时路况图是否打开
     *
     * @return 如果打开，返回true，否则false
     * @throws MapNotExistApiException
     */
    boolean isTrafficEnabled() throws MapNotExistApiException;

    /**
     * 获取地图的padding值
     * @return 地图View的padding值
     * @throws MapNotExistApiException
     */
    Rect getPadding() throws MapNotExistApiException;

    /**
     * 设置是否打开室内地图
     *
     * @param enabled true打开；false关闭
     * @throws MapNotExistApiException
     */
    void setIndoorEnabled(boolean enabled) throws MapNotExistApiException;

    /**
     * 是否打开室内地图
     *
     * @return true打开；false关闭
     * @throws MapNotExistApiException
     */
    boolean isIndoorEnabled() throws MapNotExistApiException;

    /**
     * 获取当前地图状态
     *
     * @return 地图状态
     * @throws MapNotExistApiException
     */
    CameraState getCameraPosition() throws MapNotExistApiException;

    /**
     * 设置是否显示建筑
     *
     * @param enabled true打开；false关闭
     * @throws MapNotExistApiException
     */
    void setBuildingsEnabled(boolean enabled) throws MapNotExistApiException;

    /**
     * 设置自定义样式
     *
     * @throws MapNotExistApiException
     */
    void setCustomStyle(String json) throws MapNotExistApiException;

    /**
     * 设置地图样式
     *
     * @throws MapNotExistApiException
     */
    void setMapStyle(String type) throws MapNotExistApiException;

    /**
     * 设置是否开启所有手势
     *
     * @param enabled true开启, false禁止所有手势
     * @throws MapNotExistApiException
     */
    void setAllGesturesEnabled(boolean enabled) throws MapNotExistApiException;

    /**
     * 设置是否开启地图缩放手势
     *
     * @param enabled true启动，false禁用
     * @throws MapNotExistApiException
     */
    void setZoomGesturesEnabled(boolean enabled) throws MapNotExistApiException;

    /**
     * 设置是否开启地图倾斜手势
     *
     * @param enabled true启动，false禁用
     * @throws MapNotExistApiException
     */
    void setTiltGesturesEnabled(boolean enabled) throws MapNotExistApiException;

    /**
     * 设置是否开启地图旋转手势
     *
     * @param enabled true启动，false禁用
     * @throws MapNotExistApiException
     */
    void setRotateGesturesEnabled(boolean enabled) throws MapNotExistApiException;

    /**
     * 获取地图旋转手势是否开启
     *
     * @return 是否开启地图旋转手势
     * @throws MapNotExistApiException
     */
    boolean isRotateGesturesEnabled() throws MapNotExistApiException;

    /**
     * 设置地图的语言
     *
     * @param language 地区语言
     * @throws MapNotExistApiException
     */
    void setLanguage(String language) throws MapNotExistApiException;

    void clear() throws MapNotExistApiException;

    void setTilt(float tilt) throws MapNotExistApiException;

    void setBearing(float bearing) throws MapNotExistApiException;

    void setAnchor(float anchorX, float anchorY) throws MapNotExistApiException;

    void setMarkerIcon(MarkerHandle markerImpl, BitmapDescriptor bitmapDescriptor);

    void moveCamera(ElementUpdate cameraUpdate) throws MapNotExistApiException;

    void animate(AnimationGroup cameraUpdate) throws MapNotExistApiException;

    void setLogo(Context context, BitmapDescriptor bitmapDescriptor) throws MapNotExistApiException;

    void setInfoWindowAdapter(Map.InfoWindowAdapter infoWindowAdapter, MapFeature marker) throws MapNotExistApiException;

    void setInfoWindowClickListener(Map.InfoWindowClickListener l, MapFeature marker) throws MapNotExistApiException;

    void setOnMarkerClickListener( Map.MarkerClickListener l, MapFeature marker) throws MapNotExistApiException;

    void setOnMarkerDragListener(Map.MarkerDragListener l, MapFeature marker) throws MapNotExistApiException;

    void setOnCircleClickListener(Map.CircleClickListener l, MapFeature circle) throws MapNotExistApiException;

    boolean isMyLocationEnabled() throws MapNotExistApiException;

    void setMaxZoomLevel(int maxZoomLevel) throws MapNotExistApiException;

    void setMinZoomLevel(int minZoomLevel) throws MapNotExistApiException;

    /**
     * 设置手势中心点偏移量
     *
     * @param l
     */
    void setCenterOffset(int l, int t) throws MapNotExistApiException;

    /**
     * 设置手势中心点偏移量
     * @param pivotX
     * @param pivotY
     */
    void setPivot(float pivotX,float pivotY) throws MapNotExistApiException;

    void animate(Animation postElevationAnimation) throws MapNotExistApiException;

    /**
     * 添加新的中心点
     */
    void setOrigin(PointF originP) throws MapNotExistApiException;
}
