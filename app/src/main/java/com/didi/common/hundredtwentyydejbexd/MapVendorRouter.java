/*
 * Chooses which MapVendor the map layer should use for the running app and reads map-related
 * feature toggles from Apollo. resolveMapVendor matches the application's package name against a
 * fixed list, sometimes consulting an Apollo toggle, and otherwise returns the caller's vendor
 * unchanged. The other methods each read one toggle and return its allow() result or an experiment
 * parameter. All state is static constants; methods that read a toggle query Apollo on each call
 * and cache nothing.
 */
package com.didi.common.hundredtwentyydejbexd;

import android.content.Context;

import com.didi.common.map.MapVendor;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

public class MapVendorRouter {

    private static final String DEMO_PACKAGE = "com.didichuxing.map.maprouter.demo";
    private static final String RIDER_PACKAGE = "com.huaxiaozhu.rider";
    private static final String DRIVER_PACKAGE = "com.peltelin.driver";

    private static final String PROVIDER_PACKAGE = "com.didichuxing.provider";

    private static final String APP99_PAX_PACKAGE = "com.app99.pax";
    private static final String APP99_DRIVER_PACKAGE = "com.app99.driver";

    private static final String GSUI_TW_PACKAGE = "com.sdu.didi.gsui.tw";
    private static final String GSUI_JP_PACKAGE = "com.sdu.didi.gsui.jp";
    private static final String GSUI_HK_PACKAGE = "com.sdu.didi.gsui.hk";

    private static final String DEMO_TW_PACKAGE = "com.didichuxing.map.maprouter.demo.tw";
    private static final String DEMO_JP_PACKAGE = "com.didichuxing.map.maprouter.demo.jp";
    private static final String DEMO_HK_PACKAGE = "com.didichuxing.map.maprouter.demo.hk";
    private static final String DEMO_GLOBAL_PACKAGE = "com.didichuxing.map.maprouter.demo.global";

    private static final String AU_DRIVER_PACKAGE = "com.didiglobal.driver.au";
    private static final String DIDIGLOBAL_DRIVER_PACKAGE = "com.didiglobal.driver";

    private static final String SHARETRACK_PACKAGE = "com.didi.sharetrack";

    /**
     * Checks run top to bottom and the first match wins, so exact package matches must stay above
     * the didiglobal substring test. A null context, or one without an application context, leaves
     * the name empty; it then matches nothing and returns originVendor untouched without reading
     * any toggle.
     */
    public static MapVendor resolveMapVendor(MapVendor originVendor, Context context) {
        //判断package name
        String packageName = "";
        if (context != null && context.getApplicationContext() != null) {
            packageName = context.getApplicationContext().getPackageName();
        }

        // For RIDER_PACKAGE only GOOGLE is kept; DMAP_ONLY and every other input, null included,
        // become DIDI.
        if (packageName.equals(RIDER_PACKAGE)) {
            if (originVendor == MapVendor.GOOGLE) {
                return MapVendor.GOOGLE;
            } else if (originVendor == MapVendor.DMAP_ONLY) {
                return MapVendor.DIDI;
            } else {
                return MapVendor.DIDI;
            }
        }

        // For DRIVER_PACKAGE the caller's vendor is ignored: NEW_MAP_TYPE_TOGGLE on gives TENCENT,
        // off gives DIDI.
        if (packageName.equals(DRIVER_PACKAGE)) {
            boolean openNewMapType = Apollo.getToggle(NEW_MAP_TYPE_TOGGLE).allow();
            if (openNewMapType) {
                return MapVendor.TENCENT;
            } else {
                return MapVendor.DIDI;
            }
        }

        // Here the toggle can only force DIDI; when it is off the caller's choice passes through.
        if (PROVIDER_PACKAGE.equals(packageName)) {
            boolean enable = Apollo.getToggle(SOFA_DRIVER_DIDI_MAP_TOGGLE).allow();
            if (enable) {
                return MapVendor.DIDI;
            } else {
                return originVendor;
            }
        }

        if (APP99_PAX_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        }

        if (APP99_DRIVER_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        }

        if (GSUI_TW_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        }

        if (DEMO_PACKAGE.equals(packageName)) {
            return MapVendor.DIDI;
        }

        if (GSUI_JP_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        }

        if (GSUI_HK_PACKAGE.equals(packageName)) {
            return MapVendor.DIDI;
        }

        if (DEMO_PACKAGE.equals(packageName)) {
            return MapVendor.DIDI;
        }

        if (DEMO_TW_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        }

        if (DEMO_JP_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        }

        if (DEMO_HK_PACKAGE.equals(packageName)) {
            return MapVendor.DIDI;
        }

        if (DIDIGLOBAL_DRIVER_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        }

        if (DEMO_GLOBAL_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        }

        if (AU_DRIVER_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        }

        //包名含 didiglobal 关键字时使用 Google 地图
        if (packageName.indexOf(DIDIGLOBAL) >= 0) {
            // indexOf is a substring test, so any package containing DIDIGLOBAL gets GOOGLE;
            // AU_DRIVER_PACKAGE, for example, would end up here even without its own exact check
            // above.
            return MapVendor.GOOGLE;
        }

        if (SHARETRACK_PACKAGE.equals(packageName)) {
            return MapVendor.DIDI;
        }

        // Reached for any unlisted package and for the empty name.
        return originVendor;
    }

    /**
     * Reads MAP_TYPE_TOGGLE on every call; the result is not cached.
     */
    public static boolean isMapTypeToggleEnabled() {
        IToggle toggle = Apollo.getToggle(MAP_TYPE_TOGGLE);
        return toggle.allow();
    }

    /** The navigation API version the nav-API toggle's experiment names; 1 when the toggle is off. */
    public static int getNavApiVersion() {
        IToggle toggle = Apollo.getToggle(NAV_API_VERSION_TOGGLE);
        // If the toggle is on but its experiment has no version parameter, the default 1 comes
        // back, so callers cannot tell that case from the toggle being off.
        return toggle.allow() ? toggle.getExperiment().getParam(NAV_API_VERSION_KEY, 1) : 1;
    }

    public static boolean isNavFeatureSupported() {
        // Constant true; no toggle is consulted.
        return true;
    }

    public static String getNaviFeature() {
        IToggle toggle = Apollo.getToggle(NAVI_FEATURE_TOGGLE);
        if (toggle.allow()) {
            // The parameter is cast to String; an empty result means either the toggle is off or
            // the experiment sets no NAVI_FEATURE value.
            String featureList = (String) toggle.getExperiment().getParam(NAVI_FEATURE_KEY, "");
            return featureList;
        } else {
            return "";
        }
    }

    public static boolean shouldShowGoogleTile(Context context) {
        // A null context returns false before any toggle is read.
        if (context == null) {
            return false;
        }

        String packageName = "";
        if (context != null && context.getApplicationContext() != null) {
            packageName = context.getApplicationContext().getPackageName();
        }

        // Only the RIDER_PACKAGE app consults GOOGLE_TILE_TOGGLE; every other package gets false.
        if (!packageName.equals(RIDER_PACKAGE)) {
            return false;
        }

        IToggle toggle = Apollo.getToggle(GOOGLE_TILE_TOGGLE);
        return toggle.allow();
    }

    private static final String MAP_TYPE_KEY = "map_type";
    private static final String MAP_TYPE_TOGGLE = "didimap_android_map_type_toggle";

    private static final String PSGER_MAPTYPE_TOGGLE = "didimap_android_passenger_maptype_toggle";

    private static final String PSGER_NEW_MAPTYPE_TOGGLE = "didimap_android_psger_new_maptype_toggle";
    private static final String TENCENT = "tencent";
    private static final String DIDI = "didi";
    /**
     * Matched as a substring of the package name in resolveMapVendor, not as an exact name.
     */
    private static final String DIDIGLOBAL = "didiglobal";

    private static final String NEW_MAP_TYPE_TOGGLE = "didimap_android_new_map_type_toggle";

    private static final String NAVI_FEATURE_TOGGLE = "didimap_android_hwi_navi_feature_toggle";
    private static final String NAVI_FEATURE_KEY = "NAVI_FEATURE";

    private static final String NAV_API_VERSION_TOGGLE = "didimap_android_nav_api_version";
    private static final String NAV_API_VERSION_KEY = "version";

    private static final String GOOGLE_TILE_TOGGLE = "hawaii_show_google_tile_toggle";

    private static final String SOFA_DRIVER_DIDI_MAP_TOGGLE = "sofa_driver_didi_map";
}
