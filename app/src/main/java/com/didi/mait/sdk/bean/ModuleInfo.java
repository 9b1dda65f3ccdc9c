package com.didi.mait.sdk.bean;

/**
 * An installed module: its name, version and the folder it stands in.
 */
public class ModuleInfo {
    public final String moduleName;
    public final String version;
    public final String path;

    public ModuleInfo(String moduleName, String version, String path) {
        this.moduleName = moduleName;
        this.version = version;
        this.path = path;
    }
}
