/*
 * Mutable record of a map position at a given time, holding a LatLng plus an index, a level and a
 * visibility flag, all set in the constructor and changeable through setters.
 */
package com.didi.map.core.hundredtwentyydejbexd;

import com.didi.map.outer.model.LatLng;

public class PositionInfo {

    private long timeMillis;
    private int index;
    private int level;
    private LatLng position;
    private boolean visible;


    /**
     * The parameter order puts visible before position. Values are stored without checks, so a
     * null position is kept as passed.
     */
    public PositionInfo(long timeMillis, int index, int level, boolean visible, LatLng position) {
        this.timeMillis = timeMillis;
        this.index = index;
        this.level = level;
        this.visible = visible;
        this.position = position;
    }

    public long getTimeMillis() {
        return timeMillis;
    }

    public void setTimeMillis(long timeMillis) {
        this.timeMillis = timeMillis;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
