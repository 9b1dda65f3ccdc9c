package com.didi.sdk.business.api;

/**
 * The map's places.
 */
public interface MapServiceProvider {
    /** A point of interest. */
    class Poi {
    }

    /** A place to drive to: its point, name, the kind of place it is and the id of its POI. */
    class NavInfo {
        public final double lat;
        public final double lng;
        public final String name;
        public final int type;
        public final String poiId;

        public NavInfo(double lat, double lng, String name, int type, String poiId) {
            this.lat = lat;
            this.lng = lng;
            this.name = name;
            this.type = type;
            this.poiId = poiId;
        }
    }

    /** The destination a card offers: a NavInfo under the name its callers use. */
    class Destination extends NavInfo {
        public Destination(double lat, double lng, String name, int type, String poiId) {
            super(lat, lng, name, type, poiId);
        }
    }
}
