/*
 * Compile-time constants for this module's release build, version, flavor and channel. As static
 * final strings, primitives and constant expressions, they are inlined into any code that reads
 * them.
 */
package com.didi.sdk.foundation.tools;

/**
 * Build configuration constants of this module.
 */
public final class ToolsBuildConfig {

    public static final boolean DEBUG = false;

    public static final String VERSION_NAME = "1.0";

    public static final int VERSION_CODE = 1;

    public static final String BUILD_TYPE = "release";

    public static final String LIBRARY_PACKAGE_NAME = "com.didi.sdk.foundation.tools";

    public static final String FLAVOR = "kf";

    public static final String FLAVOR_NAME = "kf";

    public static final String ARM_ALL = "armAll";

    /**
     * This concatenation of constants is evaluated at compile time to "kfArmAll".
     */
    public static final String FLAVOR_ARM_ALL = FLAVOR_NAME + "ArmAll";

    public static final String CHANNEL = "hh";
}
