/*
 * Plain stand-in for the map renderer (com.didi.map.outer): its types only.
 */
package com.didi.map.outer.model;

/** A route line drawn on the map. */
public class RouteLine {
}
