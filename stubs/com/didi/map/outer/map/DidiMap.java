/*
 * Plain stand-in for the map renderer (com.didi.map.outer), the engine behind com.didi.common.map.Map, which draws
 * with native code on a device: it keeps the camera, the features and the settings it is given, and projects
 * points with Web Mercator (256 px tiles) onto a view the size of the display. Nothing is drawn.
 */
package com.didi.map.outer.map;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.widget.RelativeLayout;

import com.didi.common.map.Map;
import com.didi.common.map.hundredtwentyzbpvfm.FeatureGroup;
import com.didi.common.map.hundredtwentyzbpvfm.LayerControl;
import com.didi.common.map.hundredtwentyzbpvfm.MapApi;
import com.didi.common.map.hundredtwentyzbpvfm.MapElement;
import com.didi.common.map.hundredtwentyzbpvfm.MapInitializer;
import com.didi.common.map.hundredtwentyzbpvfm.Projection;
import com.didi.common.map.hundredtwentyzbpvfm.RotatableCamera;
import com.didi.common.map.hundredtwentyzbpvfm.UiSettings;
import com.didi.common.map.model.BitmapDescriptor;
import com.didi.common.map.model.CameraAnimateEvent;
import com.didi.common.map.model.CameraState;
import com.didi.common.map.model.ElementUpdate;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.LayerBounds;
import com.didi.common.map.model.MapFeature;
import com.didi.common.map.model.MarkerHandle;
import com.didi.common.map.model.VisibleArea;
import com.didi.common.map.model.animation.Animation;
import com.didi.common.map.model.animation.AnimationGroup;
import com.didi.common.map.model.throwable.MapNotExistApiException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class DidiMap implements MapApi, RotatableCamera, Projection, UiSettings, FeatureGroup, LayerControl,
        MapInitializer {
    private final java.util.Map<String, MapFeature> features = new LinkedHashMap<>();
    private final List<MarkerHandle> markers = new ArrayList<>();
    private final int width;
    private final int height;
    private boolean alive = true;
    private boolean initialized;
    private LatLng center = new LatLng(39.9, 116.4);
    private double zoom = 15;
    private int minZoom = 3;
    private int maxZoom = 20;
    private float tilt;
    private float bearing;
    private float rotation;
    private PointF screenCenter;
    private final Rect padding = new Rect();
    private boolean visible = true;
    private int zIndex;
    private boolean traffic;
    private boolean indoor;
    private boolean buildings = true;
    private boolean zoomGestures = true;
    private boolean tiltGestures = true;
    private boolean rotateGestures = true;
    private boolean scrollGestures = true;
    private boolean doubleTap = true;
    private boolean compass = true;
    private boolean clickable = true;
    private String style;
    private String language;
    private LayerBounds bounds;

    public DidiMap(Context context) {
        width = context.getResources().getDisplayMetrics().widthPixels;
        height = context.getResources().getDisplayMetrics().heightPixels;
        screenCenter = new PointF(width / 2f, height / 2f);
    }

    public void destroy() {
        alive = false;
        features.clear();
        markers.clear();
    }

    private void check() throws MapNotExistApiException {
        if (!alive) {
            throw new MapNotExistApiException("the map is destroyed");
        }
    }

    private void zoomTo(double level) {
        zoom = Math.max(minZoom, Math.min(maxZoom, level));
    }

    private static double[] world(LatLng p, double size) {
        double sin = Math.sin(Math.toRadians(p.latitude));
        return new double[]{(p.longitude + 180) / 360 * size,
                (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size};
    }

    @Override
    public void initialize() throws MapNotExistApiException {
        check();
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    // MapElement
    @Override
    public Object getTag() {
        return this;
    }

    @Override
    public String getName() throws MapNotExistApiException {
        check();
        return "didimap";
    }

    @Override
    public boolean isEnabled() throws MapNotExistApiException {
        check();
        return true;
    }

    @Override
    public boolean isVisible() throws MapNotExistApiException {
        check();
        return visible;
    }

    @Override
    public void setVisible(boolean visible) throws MapNotExistApiException {
        check();
        this.visible = visible;
    }

    @Override
    public int getZIndex() throws MapNotExistApiException {
        check();
        return zIndex;
    }

    @Override
    public void setZIndex(int zIndex) throws MapNotExistApiException {
        check();
        this.zIndex = zIndex;
    }

    @Override
    public void remove() throws MapNotExistApiException {
        check();
        destroy();
    }

    // MapApi
    @Override
    public List<LatLng> getPoints() throws MapNotExistApiException {
        check();
        List<LatLng> points = new ArrayList<>();
        for (MarkerHandle marker : markers) {
            points.add(marker.feature.position);
        }
        return points;
    }

    @Override
    public void moveTo(LatLng latLng) throws MapNotExistApiException {
        check();
        center = latLng;
    }

    @Override
    public void setScreenCenter(PointF center) throws MapNotExistApiException {
        check();
        screenCenter = center;
    }

    @Override
    public PointF getScreenCenter() throws MapNotExistApiException {
        check();
        return screenCenter;
    }

    @Override
    public MarkerHandle addMarker(MapFeature markerOptions) throws MapNotExistApiException {
        check();
        MarkerHandle marker = new MarkerHandle(markerOptions);
        markers.add(marker);
        return marker;
    }

    @Override
    public MapElement addCircle(MapFeature circleOptions) throws MapNotExistApiException {
        check();
        features.put(circleOptions.name, circleOptions);
        return this;
    }

    @Override
    public void setTrafficEnabled(boolean enabled) throws MapNotExistApiException {
        check();
        traffic = enabled;
    }

    @Override
    public boolean isTrafficEnabled() throws MapNotExistApiException {
        check();
        return traffic;
    }

    @Override
    public Rect getPadding() throws MapNotExistApiException {
        check();
        return padding;
    }

    @Override
    public void setIndoorEnabled(boolean enabled) throws MapNotExistApiException {
        check();
        indoor = enabled;
    }

    @Override
    public boolean isIndoorEnabled() throws MapNotExistApiException {
        check();
        return indoor;
    }

    @Override
    public CameraState getCameraPosition() throws MapNotExistApiException {
        check();
        return new CameraState(center, zoom, tilt, bearing);
    }

    @Override
    public void setBuildingsEnabled(boolean enabled) throws MapNotExistApiException {
        check();
        buildings = enabled;
    }

    @Override
    public void setCustomStyle(String json) throws MapNotExistApiException {
        check();
        style = json;
    }

    @Override
    public void setMapStyle(String type) throws MapNotExistApiException {
        check();
        style = type;
    }

    public String getStyle() {
        return style;
    }

    @Override
    public void setAllGesturesEnabled(boolean enabled) throws MapNotExistApiException {
        check();
        zoomGestures = tiltGestures = rotateGestures = scrollGestures = enabled;
    }

    @Override
    public void setZoomGesturesEnabled(boolean enabled) throws MapNotExistApiException {
        check();
        zoomGestures = enabled;
    }

    @Override
    public void setTiltGesturesEnabled(boolean enabled) throws MapNotExistApiException {
        check();
        tiltGestures = enabled;
    }

    @Override
    public void setRotateGesturesEnabled(boolean enabled) throws MapNotExistApiException {
        check();
        rotateGestures = enabled;
    }

    @Override
    public boolean isRotateGesturesEnabled() throws MapNotExistApiException {
        check();
        return rotateGestures;
    }

    @Override
    public void setLanguage(String language) throws MapNotExistApiException {
        check();
        this.language = language;
    }

    @Override
    public void clear() throws MapNotExistApiException {
        check();
        markers.clear();
        features.clear();
    }

    @Override
    public void setTilt(float tilt) throws MapNotExistApiException {
        check();
        this.tilt = tilt;
    }

    @Override
    public void setBearing(float bearing) throws MapNotExistApiException {
        check();
        this.bearing = bearing;
    }

    @Override
    public void setAnchor(float anchorX, float anchorY) throws MapNotExistApiException {
        check();
        screenCenter = new PointF(width * anchorX, height * anchorY);
    }

    @Override
    public void setMarkerIcon(MarkerHandle markerImpl, BitmapDescriptor bitmapDescriptor) {
        markerImpl.icon = bitmapDescriptor;
    }

    @Override
    public void moveCamera(ElementUpdate cameraUpdate) throws MapNotExistApiException {
        check();
        if (cameraUpdate.position != null) {
            center = cameraUpdate.position;
        }
        if (!Float.isNaN(cameraUpdate.zoom)) {
            zoomTo(cameraUpdate.zoom);
        }
    }

    @Override
    public void animate(AnimationGroup cameraUpdate) throws MapNotExistApiException {
        for (Animation animation : cameraUpdate.animations) {
            animate(animation);
        }
    }

    @Override
    public void animate(Animation postElevationAnimation) throws MapNotExistApiException {
        moveCamera(postElevationAnimation.update);
    }

    @Override
    public void setLogo(Context context, BitmapDescriptor bitmapDescriptor) throws MapNotExistApiException {
        check();
    }

    @Override
    public void setInfoWindowAdapter(Map.InfoWindowAdapter infoWindowAdapter, MapFeature marker)
            throws MapNotExistApiException {
        check();
    }

    @Override
    public void setInfoWindowClickListener(Map.InfoWindowClickListener l, MapFeature marker)
            throws MapNotExistApiException {
        check();
    }

    @Override
    public void setOnMarkerClickListener(Map.MarkerClickListener l, MapFeature marker) throws MapNotExistApiException {
        check();
    }

    @Override
    public void setOnMarkerDragListener(Map.MarkerDragListener l, MapFeature marker) throws MapNotExistApiException {
        check();
    }

    @Override
    public void setOnCircleClickListener(Map.CircleClickListener l, MapFeature circle) throws MapNotExistApiException {
        check();
    }

    @Override
    public boolean isMyLocationEnabled() throws MapNotExistApiException {
        check();
        return false;
    }

    @Override
    public void setMaxZoomLevel(int maxZoomLevel) throws MapNotExistApiException {
        check();
        maxZoom = maxZoomLevel;
        zoomTo(zoom);
    }

    @Override
    public void setMinZoomLevel(int minZoomLevel) throws MapNotExistApiException {
        check();
        minZoom = minZoomLevel;
        zoomTo(zoom);
    }

    @Override
    public void setCenterOffset(int l, int t) throws MapNotExistApiException {
        check();
        screenCenter = new PointF(width / 2f + l, height / 2f + t);
    }

    @Override
    public void setPivot(float pivotX, float pivotY) throws MapNotExistApiException {
        check();
        screenCenter = new PointF(pivotX, pivotY);
    }

    @Override
    public void setOrigin(PointF originP) throws MapNotExistApiException {
        check();
        screenCenter = originP;
    }

    // CameraController
    @Override
    public void moveCameraTo(LatLng position) throws MapNotExistApiException {
        moveTo(position);
    }

    @Override
    public void zoomBy(int zoom) throws MapNotExistApiException {
        check();
        zoomTo(this.zoom + zoom);
    }

    @Override
    public void zoomToLevel(int zoom) throws MapNotExistApiException {
        check();
        zoomTo(zoom);
    }

    @Override
    public void setZoomDelta(float elevation) throws MapNotExistApiException {
        check();
        zoomTo(zoom + elevation);
    }

    @Override
    public void setZoomScale(double mapZoom) throws MapNotExistApiException {
        check();
        zoomTo(mapZoom);
    }

    @Override
    public void animateCamera(CameraAnimateEvent animateEvent) throws MapNotExistApiException {
        moveCamera(new ElementUpdate(animateEvent.target, animateEvent.zoom));
    }

    @Override
    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    // Projection
    @Override
    public PointF toScreenLocation(LatLng point) throws MapNotExistApiException {
        check();
        double size = 256 * Math.pow(2, zoom);
        double[] p = world(point, size);
        double[] c = world(center, size);
        return new PointF((float) (p[0] - c[0] + screenCenter.x), (float) (p[1] - c[1] + screenCenter.y));
    }

    @Override
    public LatLng fromScreenLocation(PointF screenPoint) throws MapNotExistApiException {
        check();
        double size = 256 * Math.pow(2, zoom);
        double[] c = world(center, size);
        double x = c[0] + screenPoint.x - screenCenter.x;
        double y = c[1] + screenPoint.y - screenCenter.y;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / size))));
        return new LatLng(lat, x / size * 360 - 180);
    }

    @Override
    public VisibleArea getVisibleRegion() throws MapNotExistApiException {
        return new VisibleArea(fromScreenLocation(new PointF(0, height)), fromScreenLocation(new PointF(width, 0)));
    }

    /** Metres a screen pixel covers at the camera's latitude at that zoom level. */
    @Override
    public double zoomToScale(double mapZoom) throws MapNotExistApiException {
        check();
        return 156543.03392 * Math.cos(Math.toRadians(center.latitude)) / Math.pow(2, mapZoom);
    }

    // UiSettings
    @Override
    public void setZoomControlsEnabled(boolean enabled) throws MapNotExistApiException {
        check();
    }

    @Override
    public void setCompassEnabled(boolean enabled) throws MapNotExistApiException {
        check();
        compass = enabled;
    }

    @Override
    public boolean isCompassEnabled() throws MapNotExistApiException {
        check();
        return compass;
    }

    @Override
    public void setMyLocationButtonEnabled(boolean enabled) throws MapNotExistApiException {
        check();
    }

    @Override
    public void setScrollGesturesEnabled(boolean enabled) throws MapNotExistApiException {
        check();
        scrollGestures = enabled;
    }

    @Override
    public boolean isScrollGesturesEnabled() throws MapNotExistApiException {
        check();
        return scrollGestures;
    }

    @Override
    public boolean isZoomGesturesEnabled() throws MapNotExistApiException {
        check();
        return zoomGestures;
    }

    @Override
    public void setIndoorLevelPickerEnabled(boolean enabled) throws MapNotExistApiException {
        check();
    }

    @Override
    public void setScaleControlsEnabled(boolean enabled) throws MapNotExistApiException {
        check();
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom, int gravity) throws MapNotExistApiException {
        check();
        padding.set(left, top, right, bottom);
    }

    @Override
    public void setDoubleTapEnabled(boolean enabled) throws MapNotExistApiException {
        check();
        doubleTap = enabled;
    }

    @Override
    public boolean isDoubleTapEnabled() throws MapNotExistApiException {
        check();
        return doubleTap;
    }

    @Override
    public void setCompassGravity(int orientation) {
    }

    @Override
    public void setCompassLayout(RelativeLayout.LayoutParams compassLayout) {
    }

    @Override
    public void setControlsPadding(int left, int top, int right, int bottom, int gravity) throws MapNotExistApiException {
        check();
    }

    @Override
    public void setCompassMargin(int left, int top) throws MapNotExistApiException {
        check();
    }

    @Override
    public void setLogoPosition(int position) throws MapNotExistApiException {
        check();
    }

    @Override
    public void setScaleViewPosition(int position) throws MapNotExistApiException {
        check();
    }

    // FeatureGroup
    @Override
    public void addFeatures(List<MapFeature> list) throws MapNotExistApiException {
        check();
        for (MapFeature feature : list) {
            features.put(feature.name, feature);
        }
    }

    @Override
    public boolean containsFeature(MapFeature feature) throws MapNotExistApiException {
        check();
        return features.containsValue(feature);
    }

    @Override
    public boolean containsNamed(String name) throws MapNotExistApiException {
        check();
        return features.containsKey(name);
    }

    @Override
    public List<String> getNames() throws MapNotExistApiException {
        check();
        return new ArrayList<>(features.keySet());
    }

    @Override
    public boolean isFeatureVisible(MapFeature feature) throws MapNotExistApiException {
        return containsFeature(feature) && feature.visible;
    }

    @Override
    public boolean isNamedVisible(String name) throws MapNotExistApiException {
        return containsNamed(name) && features.get(name).visible;
    }

    @Override
    public boolean setFeatureVisible(MapFeature feature, boolean visible) throws MapNotExistApiException {
        return feature != null && setNamedVisible(feature.name, visible);
    }

    @Override
    public boolean setNamedVisible(String name, boolean visible) throws MapNotExistApiException {
        if (!containsNamed(name)) {
            return false;
        }
        features.get(name).visible = visible;
        return true;
    }

    @Override
    public void setFeaturesVisible(boolean visible) throws MapNotExistApiException {
        check();
        for (MapFeature feature : features.values()) {
            feature.visible = visible;
        }
    }

    @Override
    public void setClickable(boolean clickable) throws MapNotExistApiException {
        check();
        this.clickable = clickable;
    }

    @Override
    public void removeFeature(MapFeature feature) throws MapNotExistApiException {
        check();
        features.values().remove(feature);
    }

    @Override
    public void removeNamed(String name) throws MapNotExistApiException {
        check();
        features.remove(name);
    }

    @Override
    public boolean updateFeature(MapFeature feature, ElementUpdate update) throws MapNotExistApiException {
        return feature != null && updateNamed(feature.name, update);
    }

    @Override
    public boolean updateNamed(String name, ElementUpdate update) throws MapNotExistApiException {
        if (!containsNamed(name)) {
            return false;
        }
        if (update.position != null) {
            features.get(name).position = update.position;
        }
        return true;
    }

    // LayerControl
    @Override
    public void setMinZoom(int minZoom) throws MapNotExistApiException {
        setMinZoomLevel(minZoom);
    }

    @Override
    public void setZoomLevel(int level) throws MapNotExistApiException {
        zoomToLevel(level);
    }

    @Override
    public void setMaxZoom(int maxZoom) throws MapNotExistApiException {
        setMaxZoomLevel(maxZoom);
    }

    @Override
    public void setBounds(LayerBounds bounds) throws MapNotExistApiException {
        check();
        this.bounds = bounds;
    }

    // The renderer's own markers (com.didi.map.outer.model): kept, shown as their options say
    private final List<com.didi.map.outer.model.Marker> outerMarkers = new ArrayList<>();

    public com.didi.map.outer.model.Marker addMarker(com.didi.map.outer.model.MarkerOptions options) {
        com.didi.map.outer.model.Marker marker = new com.didi.map.outer.model.Marker(options);
        outerMarkers.add(marker);
        return marker;
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(com.didi.map.outer.model.Marker marker);
    }
}
