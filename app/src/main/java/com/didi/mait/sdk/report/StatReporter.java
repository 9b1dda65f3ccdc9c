/*
 * Builds a parameter map for each SDK flow event (init, local and remote bundle install, page load
 * and relaunch) and sends it twice: first to StatListenerRegistry under the app id, then to
 * OmegaSDK.trackEvent with the same event name and map. Every event name is SDK_NAME plus a
 * suffix, such as tech_mait_sdk_init, and the KEY_ constants are map keys shared across events.
 * The class holds no state, and each method builds its own map.
 */
package com.didi.mait.sdk.report;

import android.text.TextUtils;

import com.didi.mait.sdk.bean.BundleConfig;
import com.didi.mait.sdk.hundredtwentywcaacsk.StatListenerRegistry;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

/**
 * 上报一些流程的数据
 */
public class StatReporter {
    /**
     * Prefix for every event name below, so all events from this SDK share one namespace.
     */
    public static final String SDK_NAME = "tech_mait_sdk";

    public static final String INIT_EVENT = SDK_NAME + "_init";
    public static final String KEY_APP_ID = "app_id";
    public static final String KEY_APP_VERSION = "app_version";
    public static final String KEY_IS_LAST_APP_CRASH = "is_last_app_crash";

    public static final String LOCAL_INSTALL_EVENT = SDK_NAME + "_local_install";
    public static final String KEY_ASSETS_DIR = "assets_dir";
    public static final String KEY_OLD_CONFIG = "old_config";
    public static final String KEY_CUR_CONFIG = "cur_config";
    public static final String KEY_ERROR_CODE = "error_code";
    public static final String KEY_TIME_COST = "time_cost";

    public static final String REMOTE_INSTALL_EVENT = SDK_NAME + "_remote_install";
    public static final String KEY_IS_MANDATORY = "is_mandatory";
    /**
     * Holds the int env passed to reportRemoteInstall unchanged.
     */
    public static final String KEY_ENV = "env";

    public static final String LOAD_EVENT = SDK_NAME + "_load";
    public static final String KEY_URL = "url";
    public static final String KEY_IS_SUCCEED = "is_succeed";

    public static final String RELAUNCH_EVENT = SDK_NAME + "_relaunch";

    /**
     * 上报SDK初始化
     */
    public static void reportInit(String appId, String appVersion, boolean isLastAppCrash) {
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_APP_ID, appId);
        params.put(KEY_APP_VERSION, appVersion);
        params.put(KEY_IS_LAST_APP_CRASH, isLastAppCrash);

        // The same map object goes to the registry listeners first and then to OmegaSDK.
        StatListenerRegistry.dispatchEvent(appId, INIT_EVENT, params);
        OmegaSDK.trackEvent(INIT_EVENT, params);
    }

    /**
     * 上报本地包安装
     */
    public static void reportLocalInstall(String appId, String assetsDir, boolean isLastAppCrash,
                                          BundleConfig oldConfig, BundleConfig curConfig,
                                          int errorCode, long timeCost) {
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_APP_ID, appId);
        params.put(KEY_ASSETS_DIR, assetsDir);
        params.put(KEY_IS_LAST_APP_CRASH, isLastAppCrash);
        params.put(KEY_ERROR_CODE, errorCode);
        // String.valueOf turns a null config into the text "null" instead of throwing.
        params.put(KEY_OLD_CONFIG, String.valueOf(oldConfig));
        // Falls back to the old config, so cur_config equals old_config whenever curConfig is
        // null.
        params.put(KEY_CUR_CONFIG, String.valueOf(curConfig != null ? curConfig : oldConfig));
        params.put(KEY_TIME_COST, timeCost);

        StatListenerRegistry.dispatchEvent(appId, LOCAL_INSTALL_EVENT, params);
        OmegaSDK.trackEvent(LOCAL_INSTALL_EVENT, params);
    }

    /**
     * 上报远程包安装
     */
    public static void reportRemoteInstall(String appId, String appVer, BundleConfig oldConfig,
                                           BundleConfig curConfig, int env,
                                           int errorCode, long timeCost) {
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_APP_ID, appId);
        params.put(KEY_APP_VERSION, appVer);
        params.put(KEY_ENV, env);
        params.put(KEY_ERROR_CODE, errorCode);
        params.put(KEY_OLD_CONFIG, String.valueOf(oldConfig));
        params.put(KEY_CUR_CONFIG, String.valueOf(curConfig != null ? curConfig : oldConfig));
        // The Object cast makes both branches references, so the value is boxed, and a null
        // curConfig records false without being dereferenced.
        params.put(KEY_IS_MANDATORY, curConfig != null ? (Object) curConfig.isMandatory : false);
        params.put(KEY_TIME_COST, timeCost);

        StatListenerRegistry.dispatchEvent(appId, REMOTE_INSTALL_EVENT, params);
        OmegaSDK.trackEvent(REMOTE_INSTALL_EVENT, params);
    }

    /**
     * 上报页面加载数据
     */
    public static void reportLoad(String appId, String url, boolean isLastAppCrash,
                                  boolean isSucceed, long timeCost) {
        // A load with no url is dropped entirely, and neither the registry nor OmegaSDK receives
        // an event.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put(KEY_APP_ID, appId);
        params.put(KEY_URL, url);
        params.put(KEY_IS_LAST_APP_CRASH, isLastAppCrash);
        params.put(KEY_IS_SUCCEED, isSucceed);
        params.put(KEY_TIME_COST, timeCost);

        StatListenerRegistry.dispatchEvent(appId, LOAD_EVENT, params);
        OmegaSDK.trackEvent(LOAD_EVENT, params);
    }

    /**
     * 上报重新拉起应用
     */
    public static void reportRelaunch(String appId) {
        // The relaunch event carries only the app id.
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_APP_ID, appId);

        StatListenerRegistry.dispatchEvent(appId, RELAUNCH_EVENT, params);
        OmegaSDK.trackEvent(RELAUNCH_EVENT, params);
    }
}
