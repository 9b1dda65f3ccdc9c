/*
 * Plain stand-in for the navigation engine (com.didi.navi), which runs natively on a device: its types only.
 */
package com.didi.navi.outer.navigation;

/** A route the engine planned. */
public class RouteResult {
}
