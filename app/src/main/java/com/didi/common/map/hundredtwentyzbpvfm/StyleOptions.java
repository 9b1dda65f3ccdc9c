/*
 * Holds the z-order, visibility and clickability settings shared by concrete style subclasses.
 * Each setter returns this, so calls can be chained.
 */
package com.didi.common.map.hundredtwentyzbpvfm;

public abstract class StyleOptions {
    /**
     * New options start at z-index 0, visible and not clickable, until a setter changes them.
     */
    protected int zIndex =0;

    protected boolean visible = true;

    protected boolean clickable = false;

    public StyleOptions setZIndex(int cIndex) {
        this.zIndex = cIndex;
        return this;
    }

    public int getZIndex() {
        return zIndex;
    }

    public StyleOptions setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public boolean isVisible() {
        return visible;
    }

    public StyleOptions setClickable(boolean clickable) {
        this.clickable = clickable;
        return this;
    }

    public boolean isClickable() {
        return clickable;
    }
}
