/*
 * Plain stand-in for the navigation engine (com.didi.navi), which runs natively on a device: its types only.
 */
package com.didi.navi.outer.json;

/** A driver route request. */
public class DriverRouteParamReq {
    /** One parameter of the route request. */
    public static class RouteParam {
    }
}
