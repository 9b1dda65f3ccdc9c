/*
 * Serializable carrier for a list of WayPointDataPair results, plus a constant String key.
 */
package com.sdk.address.waypoint.enetity;

import com.sdk.poibase.WayPointDataPair;

import java.io.Serializable;
import java.util.ArrayList;

public class WayPointResult implements Serializable{
    public static final String EXTRA_WAY_POINT_RESULT="ExtraWayPointResult";
    /**
     * Not initialised here, so it stays null until a caller assigns a list.
     */
    public ArrayList<WayPointDataPair> results;
}
