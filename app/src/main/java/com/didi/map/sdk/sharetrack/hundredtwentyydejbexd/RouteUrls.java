/*
 * Builds the full endpoint URLs for order route, traffic, driver route and route-plan requests by
 * appending a path to a base URL. The base, and in one case the path, are chosen by the host app's
 * package name. That name is looked up again on every call through the package info collector. A
 * null context, or one without an application context, leaves the name empty, so it matches no
 * constant and takes the default branch.
 */
package com.didi.map.sdk.sharetrack.hundredtwentyydejbexd;

import android.content.Context;

import com.didichuxing.security.safecollector.PackageInfoCollector;

public class RouteUrls {
    private static final String PKG_DRIVER_AU = "com.didiglobal.driver.au";
    private static final String PKG_DRIVER = "com.didiglobal.driver";
    private static final String PKG_APP99_DRIVER = "com.app99.driver";
    private static final String PKG_HUAXIAOZHU_DRIVER =
            "com.huaxiaozhu.driver";
    private static final String PKG_MAPROUTER_GLOBAL = "com.didichuxing.map.maprouter.demo.global";
    private static final String PKG_MAPROUTER_DEMO = "com.didichuxing.map.maprouter.demo";
    private static final String PKG_PSNGER = "com.sdu.didi.psnger";
    private static final String PKG_GSUI_HK = "com.sdu.didi.gsui.hk";
    private static final String PKG_MAPROUTER_HK = "com.didichuxing.map.maprouter.demo.hk";
    private static final String PKG_MAPROUTER_TW = "com.didichuxing.map.maprouter.demo.tw";
    private static final String PKG_MAPROUTER_JP = "com.didichuxing.map.maprouter.demo.jp";
    private static final String PKG_GSUI_JP = "com.sdu.didi.gsui.jp";
    private static final String PKG_GSUI_TW = "com.sdu.didi.gsui.tw";


    /**
     * The order route path is the same in both of its branches, so this always yields the base
     * followed by "/navi/v1/driver/orderroute/".
     */
    public static String getOrderRouteUrl(Context context) {

        StringBuilder sb = new StringBuilder();
        sb.append(getBaseUrl(context))
                .append(getOrderRoutePath(context));
        return sb.toString();
    }

    /**
     * The traffic path is fixed, so only the base part depends on the package.
     */
    public static String getTrafficUrl(Context context) {

        StringBuilder sb = new StringBuilder();
        sb.append(getBaseUrl(context))
                .append("/navi/v1/traffic/");

        return sb.toString();
    }

    /**
     * As with traffic, the path is fixed and only the base varies by package.
     */
    public static String getDidiRouteUrl(Context context) {

        StringBuilder sb = new StringBuilder();
        sb.append(getBaseUrl(context))
                .append("/navi/v1/driver/didiroute/");

        return sb.toString();
    }

    public static String getRoutePlanUrl(Context context) {

        StringBuilder sb = new StringBuilder();
        sb.append(getBaseUrl(context))
                .append(getRoutePlanPath(context));

        return sb.toString();
    }

    public static String getRoutePlanPath(Context ctx) {
        String pkgName = "";
        // pkgName starts as an empty string, so a missing context still reaches the equals checks
        // below and falls through to the default path.
        if (ctx != null && ctx.getApplicationContext() != null) {
            pkgName = PackageInfoCollector.getPackageName(ctx);
        }
        String routePlanPath;
        // Only the PKG_APP99_DRIVER package gets the sctx2 sub-path. For example, that package
        // yields "/navi/v1/routeplan/sctx2/", and any other package yields "/navi/v1/routeplan/".
        if (pkgName.equals(PKG_APP99_DRIVER)) {
            routePlanPath = "/navi/v1/routeplan/sctx2/";
        } else {
            routePlanPath = "/navi/v1/routeplan/";//default
        }
        return routePlanPath;
    }

    public static String getOrderRoutePath(Context ctx) {
        String pkgName = "";
        if (ctx != null && ctx.getApplicationContext() != null) {
            pkgName = PackageInfoCollector.getPackageName(ctx);
        }
        String orderRoutePath;
        if (pkgName.equals(PKG_APP99_DRIVER)) {
            orderRoutePath = "/navi/v1/driver/orderroute/";
        } else {
            orderRoutePath = "/navi/v1/driver/orderroute/";// default
        }
        return orderRoutePath;
    }

    public static String getBaseUrl(Context ctx) {
        String pkgName = "";
        if (ctx != null && ctx.getApplicationContext() != null) {
            pkgName = PackageInfoCollector.getPackageName(ctx);
        }
        String url;
         // Two packages take the first base, three packages take the second, and every other name,
         // including the empty one, takes the last branch.
         if (pkgName.equals(PKG_GSUI_TW) || pkgName.equals(PKG_MAPROUTER_TW)) {
            url = "https://test-api.example";
        } else if (pkgName.equals(PKG_GSUI_HK) || pkgName.equals(PKG_MAPROUTER_HK) ||
                pkgName.equals(PKG_PSNGER)) {
            url =
                    "https://api.example";
        }else {
            url =
                    "https://api.example";
        }
        return url;
    }
}
