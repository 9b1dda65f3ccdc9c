package com.sdk.poibase;

/** An item of a POI list, shown with its own layout. */
public interface PoiListItem {
    int getLayoutId();
}
