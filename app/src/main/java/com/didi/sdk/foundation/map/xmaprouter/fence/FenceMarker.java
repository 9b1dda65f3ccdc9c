/*
 * Turns a fence label into a map marker by inflating a selected or an unselected layout, putting
 * the builder's text into it, rendering that view to a bitmap and adding the bitmap as a centred
 * marker on the builder's map. FenceMarkerBuilder carries the inputs and a selected flag. Each
 * create call sets that flag before adding the marker, and the marker's click handler reads it
 * later to decide whether to forward the click.
 */
package com.didi.sdk.foundation.map.xmaprouter.fence;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.model.BitmapDescriptorFactory;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.Marker;
import com.didi.map.outer.model.MarkerOptions;
import com.didi.sdk.foundation.map.R;
import com.didi.sdk.foundation.map.xmaprouter.util.ViewBitmapUtil;

public class FenceMarker {

    /**
     * The selected flag lives on this shared builder, so every marker made from it follows the
     * most recent create call, not the state it was created with.
     */
    private final FenceMarkerBuilder builder;
    /**
     * Both fields are overwritten by each create call and keep only the last inflated view.
     */
    private View view;
    private TextView textView;

    public FenceMarker(FenceMarkerBuilder builder) {
        this.builder  = builder;
    }

    public Marker createUnselected() {

        if (builder == null){
            return null;
        }

        // Without a context or a map, nothing is inflated or added and the caller gets null.
        if (builder.context == null || builder.map == null){
            return null;
        }

        LayoutInflater inflater = LayoutInflater.from(builder.context);
        view = inflater.inflate(R.layout.xmap_fence_marker_unselect_view, null);
        textView = (TextView) view.findViewById(R.id.xMapFenceContent);
        textView.setText(builder.text);
        Bitmap bitmap = ViewBitmapUtil.toBitmap(view);

        // The flag is set before addMarker, so it changes even when no marker ends up being added.
        builder.setSelected(false);
        return addMarker(bitmap);
    }

    public Marker createSelected() {

        if (builder == null){
            return null;
        }

        if (builder.context == null || builder.map == null) {
            return null;
        }

        LayoutInflater inflater = LayoutInflater.from(builder.context);
        view = inflater.inflate(R.layout.xmap_fence_marker_selected_view, null);
        textView = (TextView) view.findViewById(R.id.xMapFenceContent);
        textView.setText(builder.text);
        Bitmap bitmap = ViewBitmapUtil.toBitmap(view);

        builder.setSelected(true);
        return addMarker(bitmap);
    }

    private Marker addMarker(Bitmap bitmap){

        // A null bitmap from the view conversion yields a null marker and leaves the map
        // untouched.
        if (bitmap == null) {
            return null;
        }

        MarkerOptions markerOptions = new MarkerOptions(builder.position)
                .enabled(builder.enabled)
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                .zIndex(78.0F)
                .draggable(false);

        // An anchor of 0.5, 0.5 centres the rendered label on the position instead of hanging it
        // from a corner.
        markerOptions.anchor(0.5f, 0.5f);
        Marker marker = builder.map.addMarker(markerOptions);
        marker.setOnClickListener(new DidiMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Clicks are only forwarded while the marker is shown unselected
                if (!builder.selected){
                    builder.clickListener.onMarkerClick(marker);
                }
                return false;
            }
        });
        marker.show();
        return marker;
    }

    /**
     * Fields are public and each setter returns this for chaining; build does no checks, since the
     * create methods test context and map themselves.
     */
    public static class FenceMarkerBuilder{

        public Context context;
        public DidiMap map;
        public LatLng position;
        public boolean enabled;
        public String text;
        public DidiMap.OnMarkerClickListener clickListener;
        public boolean selected;

        public boolean getSelected() {
            return selected;
        }

        /**
         * Unlike the other setters this returns void, because FenceMarker calls it directly rather
         * than in a chain.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public FenceMarkerBuilder setContext(Context context) {
            this.context = context;
            return this;
        }

        public FenceMarkerBuilder setMap(DidiMap map) {
            this.map = map;
            return this;
        }

        public FenceMarkerBuilder setPosition(LatLng position) {
            this.position = position;
            return this;
        }

        public FenceMarkerBuilder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public FenceMarkerBuilder setText2(String text) {
            this.text = text;
            return this;
        }

        public FenceMarkerBuilder setClickListener(DidiMap.OnMarkerClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        public FenceMarker build(){
            return new FenceMarker(this);
        }
    }
}
