/*
 * Plain stand-in for the cross-platform engine tracking library (com.didi.crossplatform.track): one tracked step
 * and its outcome.
 */
package com.didi.crossplatform.track.model;

public class EngineItem {
    public String version;
    public String url;
    public boolean isSucceed;
    public long timeCost;
    public String errorCode;

    public enum CommonIndicator {
        UPDATE_CONFIG, DOWNLOAD_BUNDLE, UNZIP_BUNDLE
    }
}
