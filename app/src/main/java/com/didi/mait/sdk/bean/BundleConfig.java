package com.didi.mait.sdk.bean;

import java.util.List;

/**
 * A bundle's config.json: its version and its modules.
 */
public class BundleConfig {
    public String version;
    public boolean isMandatory;
    public List<Module> modules;

    public static class Module {
        public long id;
        public String moduleName;
        public String version;
        /** 1: downloaded later, not installed with the bundle */
        public int lazy_download;
    }

    @Override
    public String toString() {
        return "BundleConfig{version=" + version + "}";
    }
}
