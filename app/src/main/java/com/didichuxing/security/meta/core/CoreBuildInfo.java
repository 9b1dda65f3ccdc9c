/*
 * Fixed build metadata for the core module: version, suffix, build type, debug flag and model
 * package name. The deprecated legacy name points to the current package.
 */
package com.didichuxing.security.meta.core;

public final class CoreBuildInfo {

    public static final String version = "1.0.1";
    public static final String suffix = "";
    public static final String buildType = "release";
    public static final boolean debug = false;

    public static final int versionCode = 1;
    public static final String modelPackage = "com.didichuxing.security.model.doorgod";

    @Deprecated
    public static final String legacyModelPackage = modelPackage;
}
