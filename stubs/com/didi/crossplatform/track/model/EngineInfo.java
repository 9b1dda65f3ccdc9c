/*
 * Plain stand-in for the cross-platform engine tracking library (com.didi.crossplatform.track): which engine,
 * app, bundle or module a tracked step belongs to.
 */
package com.didi.crossplatform.track.model;

public class EngineInfo {
    public String engine;
    public String appId;
    public String bundleId;
    public String type;
    public String version;
    public String moduleName;
    public String moduleVersion;
    public String resource;
}
