/*
 * Plain stand-in for the map renderer (com.didi.map.outer): its types only.
 */
package com.didi.map.outer.map;

/** The controller of a map view. */
public class MapController {
}
