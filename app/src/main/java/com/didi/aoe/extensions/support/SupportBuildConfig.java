package com.didi.aoe.extensions.support;

public final class SupportBuildConfig {
    public static final String applicationId = "com.didi.aoe.extensions.support";
    public static final String buildType = "release";
    @Deprecated
    public static final String packageName = "com.didi.aoe.extensions.support";
    public static final boolean debug = false;
    public static final String flavorName = "";
    public static final int versionCode = 1;
    public static final String versionName = "1.1.1.5";
}
