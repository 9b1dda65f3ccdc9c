/*
 * Holds the fixed remote roots, file-name patterns, endpoints and local directory names used to
 * locate configuration, and builds a configuration file URL from an app name, version name and
 * upgrade type. The packagesDirOf, starHostOf and publicUrlsEndpointOf lookups return the same
 * default value whatever tag type is passed.
 */
package com.didi.mait.sdk.hundredtwentyydejbexd;

import android.text.TextUtils;

public class MaitConfigConstants {
    // 默认配置远程仓库根地址
    public static final String s3ConfigRoot = "https://static-cdn.example/mait/config/";
    // 默认配置仓库中，配置文件的地址规则
    public static final String configFormat = "mait_%s_android%s.json";
    // 默认配置仓库中，稳定版配置文件的地址规则
    public static final String stableConfigFormat = "mait_%s_android%s_stable.json";
    // 默认配置仓库中，Preview版配置文件的地址规则
    public static final String previewConfigFormat = "mait_%s_preview.json";

    /**
     * getPublicUrls接口地址
     */
    public static final String defaultPublicUrlsEndpoint = "https://artifacts.example/upload/getPublicUrls.node";
    public static final String publicUrlsEndpoint = "https://artifacts.example/upload/getPublicUrls.node";

    /**
     * mait后台地址
     */
    public static final String starHostUrl = "https://artifacts.example";

    /**
     * 默认外部依赖配置文件的文件名
     */
    public static final String configFileName = "config.json";

    /**
     * 拼接配置文件url时使用的根地址
     */
    public static final String s3BaseUrl = "https://static-cdn.example/mait/config/";

    // upgradeType为2时取稳定版配置，为3时取Preview版配置，其余取普通配置
    public static String buildConfigUrl(String appName, String versionName, int upgradeType, int minVersion) {
        // A null or empty versionName leaves the suffix empty, so appName "demo" yields
        // mait_demo_android.json instead of mait_demo_android_1.2.json for version "1.2".
        String suffix = "";
        if (!TextUtils.isEmpty(versionName)) {
            suffix = "_" + versionName;
        }
        // Worked example with appName "demo" and versionName "1.2": type 2 gives s3BaseUrl plus
        // mait_demo_android_1.2_stable.json, type 3 gives mait_demo_preview.json, and types such
        // as 0 or 1 give mait_demo_android_1.2.json.
        switch (upgradeType) {
            case 2:
                return String.format(s3BaseUrl + stableConfigFormat, appName, suffix);
            case 3:
                // The preview pattern has only one placeholder, so the version suffix is not
                // passed and preview files do not vary by version.
                return String.format(s3BaseUrl + previewConfigFormat, appName);
            default:
                return String.format(s3BaseUrl + configFormat, appName, suffix);
        }
    }

    /**
     * 本地文件存储目录名
     */
    public static final String defaultPackagesDir = "packages";
    public static final String packagesDirName = "packages";
    public static final String maitDirName = "mait";
    public static final String normalDirName = "normal";
    public static final String previewDirName = "preview";
    public static final String lazyDirName = "lazy";
    public static String packagesDirOf(int tagType) {
        return defaultPackagesDir;
    }

    /**
     * 星仓地址及成功标记文件的后缀
     */
    public static final String baseUrl =  "https://artifacts.example";
    public static final String successSuffix = ".SUCCESS";
    public static String starHostOf(int tagType) {
        return baseUrl;
    }

    public static String publicUrlsEndpointOf(int tagType) {
        return defaultPublicUrlsEndpoint;
    }

    public static final String maitAppName = "mait";


}
