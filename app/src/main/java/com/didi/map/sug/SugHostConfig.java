/*
 * Holds one process-wide switch that picks between two host sets for the suggestion requests. The
 * static enable and disable calls flip the flag on the lazily created singleton. Every host or URL
 * getter reads the flag on each call, so a flip affects only later requests.
 */
package com.didi.map.sug;

public class SugHostConfig {
    private boolean enabled = true;
    private static SugHostConfig instance;
    private static final String commonHost = "https://common.host-b.example";
    private static final String apiHost = "https://api.host-a.example";
    private static final String mapPoiHost = "https://map-poi.host-b.example";
    private static final String poiMapHost = "https://poi-map.host-a.example";

    private SugHostConfig() {

    }

    /**
     * The instance is created lazily on first use, and enable, disable and every caller share this
     * one instance.
     */
    public static SugHostConfig getInstance(){
        if (instance == null) {
            instance = new SugHostConfig();
        }
        return instance;
    }

    public static void enable() {
        getInstance().enabled = true;
    }

    public static void disable() {
        getInstance().enabled = false;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getPoiHost() {
        if (enabled) {
            return poiMapHost;
        } else {
            return mapPoiHost;
        }
    }

    public String getReverseGeoUrl() {
        return getPoiHost() + "/mapapi/reversegeo";
    }

    public String getTextSearchUrl() {
        return getPoiHost() + "/mapapi/textsearch";
    }

    public String getApiHost() {
        if (enabled) {
            return apiHost;
        } else {
            return commonHost;
        }
    }
}
