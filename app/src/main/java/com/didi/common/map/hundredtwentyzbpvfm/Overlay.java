/*
 * Declares read access to an overlay's id, tag, points, visibility and StyleOptions, plus setters
 * for selection state, style options and an integer size.
 */
package com.didi.common.map.hundredtwentyzbpvfm;

import com.didi.common.map.model.LatLng;

import java.util.List;

public interface Overlay {

    String getId();

    Object getTag();

    boolean isSelected();

    List<LatLng> getPoints();

    boolean isVisible();

    StyleOptions getOptions();

    void setSelected(boolean isSelected);

    void setOptions(StyleOptions options);

    void setSize(int withd);

    int getSize();
}
