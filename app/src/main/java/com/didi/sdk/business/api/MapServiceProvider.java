package com.didi.sdk.business.api;

/**
 * The map's places.
 */
public interface MapServiceProvider {
    /** A point of interest. */
    class Poi {
    }
}
