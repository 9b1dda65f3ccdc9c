package com.didi.common.map.hundredtwentyzbpvfm;

import android.widget.RelativeLayout;

import com.didi.common.map.model.throwable.MapNotExistApiException;

public interface UiSettings {

    /**
     * Enables/disables the zoom controls.
     */
    void setZoomControlsEnabled(boolean enabled) throws MapNotExistApiException;

    /**
     * Enables/disables the compass.
     */
    void setCompassEnabled(boolean enabled) throws MapNotExistApiException;

    /**
     * Returns true if the compass is enabled
     */
    boolean isCompassEnabled() throws MapNotExistApiException;

    /**
     * Enables/disables the MyLocation button.
     */
    void setMyLocationButtonEnabled(boolean enabled) throws MapNotExistApiException;

    /**
     * Enables/disables scroll gestures (panning in the x/y dimension).
     */
    void setScrollGesturesEnabled(boolean enabled) throws MapNotExistApiException;

    /**
     * Returns true if the scroll gestures are enabled
     */
    boolean isScrollGesturesEnabled() throws MapNotExistApiException;

    /**
     * Enables/disables zoom gestures.
     */
    void setZoomGesturesEnabled(boolean enabled) throws MapNotExistApiException;

    /**
     * Returns true if the zoom gestures are enabled
     */
    boolean isZoomGesturesEnabled() throws MapNotExistApiException;

    /**
     * Enables/disables tilt gestures.
     */
    void setTiltGesturesEnabled(boolean enabled) throws MapNotExistApiException;

    /**
     * Enables/disables rotate gestures.
     */
    void setRotateGesturesEnabled(boolean enabled) throws MapNotExistApiException;

    /**
     * Enables/disables all gestures.
     */
    void setAllGesturesEnabled(boolean enabled) throws MapNotExistApiException;

    /**
     * Enables/disables the indoor level picker.
     */
    void setIndoorLevelPickerEnabled(boolean enabled) throws MapNotExistApiException;

    /**
     * Enables/disables the scale ruler on the map.
     */
    void setScaleControlsEnabled(boolean enabled) throws MapNotExistApiException;

    /**
     * Sets the padding.
     *
     * @param left   the number of pixels of padding to the left.
     * @param top    the number of pixels of padding to the top.
     * @param right  the number of pixels of padding to the right.
     * @param bottom the number of pixels of padding to the bottom.
     */
    void setPadding(int left, int top, int right, int bottom, int gravity) throws MapNotExistApiException;

    /**
     * Enables/disables the {@code double tap map zoom action}.
     */
    void setDoubleTapEnabled(boolean enabled) throws MapNotExistApiException;

    /**
     * Returns true if the double tap zoom is enabled
     */
    boolean isDoubleTapEnabled() throws MapNotExistApiException;

    /**
     * Sets the compass gravity
     *
     * @param orientation
     */
    void setCompassGravity(int orientation);

    /**
     * Sets the layout to be set to compass
     *
     * @param compassLayout
     */
    void setCompassLayout(RelativeLayout.LayoutParams compassLayout);

    /**
     * 设置缩放等控件的左上右下padding
     *
     * @param left   the number of pixels of padding to the left of the control.
     * @param top    the number of pixels of padding to the top of the control.
     * @param right  the number of pixels of padding to the right of the control.
     * @param bottom the number of pixels of padding to the bottom of the
     *               control.
     */
    void setControlsPadding(int left, int top, int right, int bottom, int gravity) throws MapNotExistApiException;

    void setIndoorEnabled(boolean enabled) throws MapNotExistApiException;

    boolean isIndoorEnabled() throws MapNotExistApiException;

    void setCompassMargin(int left, int top) throws MapNotExistApiException;

    void setLogoPosition(int position) throws MapNotExistApiException;

    void setScaleViewPosition(int position) throws MapNotExistApiException;

}
