package com.didi.aoe.biz.common;

public final class CommonBuildConfig {
    public static final String applicationId = "com.didi.aoe.biz.common";
    public static final String buildType = "release";
    public static final boolean debug = false;
    public static final String flavorName = "";
    public static final int versionCode = 8;
    public static final String versionName = "1.0.16";
}
