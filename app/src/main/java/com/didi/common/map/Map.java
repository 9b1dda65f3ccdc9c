package com.didi.common.map;

import android.content.Context;
import android.view.View;

import com.didi.common.hundredtwentyydejbexd.MapVendorRouter;
import com.didi.common.map.hundredtwentyzbpvfm.MapApi;
import com.didi.common.map.hundredtwentyzbpvfm.Projection;
import com.didi.common.map.hundredtwentyzbpvfm.RotatableCamera;
import com.didi.common.map.hundredtwentyzbpvfm.UiSettings;
import com.didi.common.map.model.MapFeature;
import com.didi.common.map.model.MarkerHandle;
import com.didi.map.outer.map.DidiMap;
import com.sdk.poibase.MapPerfTracker;

/**
 * A map on the vendor MapVendorRouter picks for the app; its API objects run on the renderer (a stand-in here).
 * Its creation and vendor go into the map's performance event (MapPerfTracker).
 */
public class Map {
    private final MapVendor vendor;
    private final DidiMap renderer;

    public Map(Context context, MapVendor vendor) {
        this.vendor = MapVendorRouter.resolveMapVendor(vendor, context);
        this.renderer = new DidiMap(context);
        MapPerfTracker.getInstance().setMapCreate();
        MapPerfTracker.getInstance().setMapVendor(this.vendor.ordinal());
    }

    public MapVendor getVendor() {
        return vendor;
    }

    public MapApi getMapApi() {
        return renderer;
    }

    public RotatableCamera getCamera() {
        return renderer;
    }

    public Projection getProjection() {
        return renderer;
    }

    public UiSettings getUiSettings() {
        return renderer;
    }

    /** After this every API object of the map throws MapNotExistApiException. */
    public void destroy() {
        renderer.destroy();
    }

    public interface MarkerDragListener {
        void onMarkerDragStart(MarkerHandle marker);

        void onMarkerDrag(MarkerHandle marker);

        void onMarkerDragEnd(MarkerHandle marker);
    }

    public interface CircleClickListener {
        void onCircleClick(MapFeature circle);
    }

    public interface MarkerClickListener {
        boolean onMarkerClick(MarkerHandle marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(MarkerHandle marker);
    }

    public interface InfoWindowClickListener {
        void onInfoWindowClick(MarkerHandle marker);
    }
}
