/*
 * Listener that receives the search box text, the current activity and the place type.
 */
package com.sdk.poibase;

import android.app.Activity;

/**
 * 混单搜索框监听
 */
public interface SearchTextCallback {

    void onSearchText(String currentText, Activity currentActivity, int placeType);
}
