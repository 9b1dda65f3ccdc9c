/*
 * Shared debug flag, action string, marker tag and search state codes for the waypoint package.
 */
package com.sdk.address.waypoint;

public class WayPointConstants {
    public static final boolean IS_DEBUG = false;
    public static final String ACTION_START = "start";
    public static final String TAG_MARKERS = "waypoint_markers_tag";

    /**
     * 搜索的几种状态
     */
    public static int STATE_IDLE = 1;

    /**
     * Unlike STATE_DONE, the first three states are not final, so they are not compile-time
     * constants.
     */
    public static int STATE_RUNNING = 2;

    public static int STATE_SEARCHING = 3;

    public static final int STATE_DONE = 4;
}
