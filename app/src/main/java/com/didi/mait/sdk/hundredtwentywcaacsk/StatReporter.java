/*
 * Sends SDK statistics for init, loads, local and remote installs, downloads, module install and
 * cancel, and the current config as HTTP POSTs to a fixed stat endpoint. Every report method takes
 * the same path: it collects per-event attributes into a map, turns that map into a JSON string
 * with Gson, and wraps it with the common fields from buildParams and the event name. It then
 * posts with the headers from buildHeaders. The grantState argument gates only the final send,
 * which is checked after the payload is built. All members are static and the class keeps no
 * mutable state.
 */
package com.didi.mait.sdk.hundredtwentywcaacsk;

import android.text.TextUtils;

import com.didi.mait.sdk.Mait;
import com.didi.mait.sdk.bean.BundleConfig;
import com.didi.mait.sdk.http.HttpClient;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class StatReporter {
    /**
     * Both tracker constants hold the same value; trackerTag is the one this class sends, as the
     * pn field through getTrackerId.
     */
    public static final String trackerTag = "mait_tracker";
    public static final String trackerName = "mait_tracker";

    private static final String statUrl = "https://star.stats.example/golden/stat";
    private static final String statUrlCopy = "https://star.stats.example/golden/stat";
    public static final String hostUrl = "https://star.stats.example";
    public static final String baseUrl = "https://star.stats.example";

    /**
     * Top-level request keys, filled by buildParams and the report methods; attrs holds the
     * attribute map as a JSON string, not as a nested map.
     */
    private static final String eKey = "e";
    private static final String otKey = "ot";
    private static final String uaKey = "ua";
    private static final String pnKey = "pn";
    private static final String urlKey = "url";
    private static final String attrsKey = "attrs";
    private static final String statusKey = "status";
    private static final String modulesKey = "modules";

    /**
     * Keys inside the attrs JSON object.
     */
    private static final String appIdKey = "app_id";
    private static final String staticVersionKey = "static_version";
    private static final String nativeVersionKey = "native_version";
    private static final String moduleIdKey = "module_id";
    private static final String moduleVersionKey = "module_version";

    /**
     * Each event name is sdkEvent plus a suffix; for example, initEvent becomes
     * "tech_mait_sdk_init".
     */
    private static final String sdkEvent = "tech_mait_sdk";

    private static final String initEvent = sdkEvent + "_init";
    private static final String loadEvent = sdkEvent + "_load";

    private static final String localInstallEvent = sdkEvent + "_local_install";
    private static final String remoteInstallEvent = sdkEvent + "_remote_install";
    private static final String remoteDownloadEvent = sdkEvent + "_remote_download";

    private static final String moduleInstallEvent = sdkEvent + "_module_install";
    private static final String moduleDownloadEvent = sdkEvent + "_module_download";
    private static final String moduleCancelInstallEvent = sdkEvent + "_module_cancel_install";

    private static final String curConfigEvent = sdkEvent + "_cur_config";

    /**
     * Used where the outcome is inferred from a null check or a boolean rather than passed in by
     * the caller.
     */
    private static final int statusSuccess = 0;
    private static final int statusFailure = -1;

    /**
     * Builds a fresh Gson each call and returns an empty string if it throws, so the report still
     * goes out, with an empty attrs value, instead of failing.
     */
    private static String toJsonString(Object data) {
        String ret = "";
        try {
            Gson gson = new Gson();
            ret = gson.toJson(data);
        } catch (Exception ignored) {}
        return ret;
    }

    /**
     * Every report gets a JSON content type and a referer of the base URL.
     */
    private static Map<String, String> buildHeaders(int instance) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("referer", getBaseUrl(instance));
        return headers;
    }

    /**
     * Builds the fields common to every report: tracker id, user agent, the fixed platform string
     * "android" and the event name. Callers add attrs afterwards, and reportLoad also adds url.
     */
    private static Map<String, Object> buildParams(String event, int instance) {
        Map<String, Object> params = new HashMap<>();
        params.put(pnKey, getTrackerId(instance));
        params.put(uaKey, Mait.userAgent);
        params.put(otKey, "android");
        params.put(eKey, event);
        return params;
    }

    /**
     * Joins the modules as id:version separated by commas. For example, modules with id 3, version
     * 1.2 and id 7, version 2.0 give "3:1.2,7:2.0," after the loop and "3:1.2,7:2.0" after
     * trimming. A null config, a null module list or an empty list gives an empty string.
     */
    public static String modulesSummary(BundleConfig thatConfig) {
        String modulesSummary = "";
        if ((thatConfig != null) && (thatConfig.modules != null)) {
            for (BundleConfig.Module module : thatConfig.modules) {
                modulesSummary += module.id + ":" + module.version + ",";
            }
        }
        // Removes the trailing comma that the loop leaves; the step is skipped when nothing was
        // appended.
        if (!TextUtils.isEmpty(modulesSummary)) {
            modulesSummary = modulesSummary.substring(0, modulesSummary.length() - 1);
        }
        return modulesSummary;
    }

    /**
     * Reports only the app id and native version, with no status.
     */
    public static void reportInit(String mcmAppId, String appVersion, int grantState, int instance) {
        Map<String, Object> attrsObj = new HashMap<>();
        attrsObj.put(appIdKey, mcmAppId);
        attrsObj.put(nativeVersionKey, appVersion);
        String attrs = toJsonString(attrsObj);
        Map<String, Object> params = buildParams(initEvent, instance);
        params.put(attrsKey, attrs);
        // Nothing is sent unless grantState is exactly 1, yet the payload is assembled first
        // either way; every report method below applies the same gate.
        if (grantState != 1) return;
        HttpClient.post(getStatUrl(instance), buildHeaders(instance), params, null);
    }

    public static void reportLocalInstall(String mcmAppId, String appVersion,
                                          BundleConfig thisConfig, BundleConfig thatConfig,
                                          int status, int grantState, int instance) {
        // Statuses -100 and -101 are never reported; the method returns before building anything.
        if (status == -100 || status == -101) return;
        // thatConfig takes precedence when it is non-null and thisConfig is only a fallback; with
        // both null, the static version is an empty string.
        if (thatConfig != null) thisConfig = thatConfig;
        String staticVersion = (thisConfig != null) ? thisConfig.version : "";
        Map<String, Object> attrsObj = new HashMap<>();
        attrsObj.put(appIdKey, mcmAppId);
        attrsObj.put(nativeVersionKey, appVersion);
        attrsObj.put(staticVersionKey, staticVersion);
        attrsObj.put(statusKey, status);
        String attrs = toJsonString(attrsObj);
        Map<String, Object> params = buildParams(localInstallEvent, instance);
        params.put(attrsKey, attrs);
        if (grantState != 1) return;
        HttpClient.post(getStatUrl(instance), buildHeaders(instance), params, null);
    }

    public static void reportRemoteDownload(String mcmAppId, String appVersion, BundleConfig config,
                                            int grantState, int instance) {
        // Success is inferred from whether a config is present. Non-null gives status 0 with its
        // version and module summary; null gives -1 with an empty version and summary.
        Map<String, Object> attrsObj = new HashMap<>();
        attrsObj.put(appIdKey, mcmAppId);
        attrsObj.put(nativeVersionKey, appVersion);
        attrsObj.put(staticVersionKey, (config != null) ? config.version : "");
        attrsObj.put(modulesKey, modulesSummary(config));
        attrsObj.put(statusKey, (config != null) ? statusSuccess : statusFailure);
        String attrs = toJsonString(attrsObj);
        Map<String, Object> params = buildParams(remoteDownloadEvent, instance);
        params.put(attrsKey, attrs);
        if (grantState != 1) return;
        HttpClient.post(getStatUrl(instance), buildHeaders(instance), params, null);
    }

    public static void reportRemoteInstall(String mcmAppId, String appVersion,
                                           BundleConfig thisConfig, BundleConfig thatConfig,
                                           int status, int grantState, int instance) {
        // Status -121 is never reported. The config is chosen as in reportLocalInstall, and the
        // module summary comes from that chosen config.
        if (status == -121) return;
        if (thatConfig != null) thisConfig = thatConfig;
        String staticVersion = (thisConfig != null) ? thisConfig.version : "";
        Map<String, Object> attrsObj = new HashMap<>();
        attrsObj.put(appIdKey, mcmAppId);
        attrsObj.put(nativeVersionKey, appVersion);
        attrsObj.put(staticVersionKey, staticVersion);
        attrsObj.put(modulesKey, modulesSummary(thisConfig));
        attrsObj.put(statusKey, status);
        String attrs = toJsonString(attrsObj);
        Map<String, Object> params = buildParams(remoteInstallEvent, instance);
        params.put(attrsKey, attrs);
        if (grantState != 1) return;
        HttpClient.post(getStatUrl(instance), buildHeaders(instance), params, null);
    }

    public static void reportCurConfig(String mcmAppId, String appVersion, BundleConfig config,
                                       int grantState, int instance) {
        // A null config reports an empty static version.
        Map<String, Object> attrsObj = new HashMap<>();
        attrsObj.put(appIdKey, mcmAppId);
        attrsObj.put(nativeVersionKey, appVersion);
        attrsObj.put(staticVersionKey, (config != null) ? config.version : "");
        String attrs = toJsonString(attrsObj);
        Map<String, Object> params = buildParams(curConfigEvent, instance);
        params.put(attrsKey, attrs);
        if (grantState != 1) return;
        HttpClient.post(getStatUrl(instance), buildHeaders(instance), params, null);
    }

    public static void reportLoad(String mcmAppId, String appVersion, BundleConfig config,
                                  String module, BundleConfig.Module loadInfo,
                                  int grantState, int instance) {
        // A null loadInfo is reported as module id 0, an empty module version and status -1;
        // otherwise the status is 0.
        Map<String, Object> attrsObj = new HashMap<>();
        attrsObj.put(appIdKey, mcmAppId);
        attrsObj.put(nativeVersionKey, appVersion);
        attrsObj.put(staticVersionKey, (config != null) ? config.version : "");
        attrsObj.put(moduleIdKey, (loadInfo != null) ? loadInfo.id : 0L);
        attrsObj.put(moduleVersionKey, (loadInfo != null) ? loadInfo.version : "");
        attrsObj.put(statusKey, (loadInfo != null) ? statusSuccess : statusFailure);
        String attrs = toJsonString(attrsObj);
        Map<String, Object> params = buildParams(loadEvent, instance);
        // The requested module string goes at the top level under url, not inside attrs.
        params.put(urlKey, module);
        params.put(attrsKey, attrs);
        if (grantState != 1) return;
        HttpClient.post(getStatUrl(instance), buildHeaders(instance), params, null);
    }

    public static void reportModuleInstall(String mcmAppId, String appVersion, BundleConfig config,
                                           BundleConfig.Module installInfo, int status,
                                           int grantState, int instance) {
        // Sends the same module fields as reportLoad, but the caller's status is passed through
        // unchanged.
        Map<String, Object> attrsObj = new HashMap<>();
        attrsObj.put(appIdKey, mcmAppId);
        attrsObj.put(nativeVersionKey, appVersion);
        attrsObj.put(staticVersionKey, (config != null) ? config.version : "");
        attrsObj.put(moduleIdKey, (installInfo != null) ? installInfo.id : 0L);
        attrsObj.put(moduleVersionKey, (installInfo != null) ? installInfo.version : "");
        attrsObj.put(statusKey, status);
        String attrs = toJsonString(attrsObj);
        Map<String, Object> params = buildParams(moduleInstallEvent, instance);
        params.put(attrsKey, attrs);
        if (grantState != 1) return;
        HttpClient.post(getStatUrl(instance), buildHeaders(instance), params, null);
    }

    /**
     * Takes the static version directly as a string, so it is reported exactly as given. The
     * status is 0 when finished is true and -1 otherwise.
     */
    public static void reportModuleDownload(String mcmAppId, String appVersion, String staticVersion,
                                            BundleConfig.Module downloadInfo, boolean finished,
                                            int grantState, int instance) {
        Map<String, Object> attrsObj = new HashMap<>();
        attrsObj.put(appIdKey, mcmAppId);
        attrsObj.put(nativeVersionKey, appVersion);
        attrsObj.put(staticVersionKey, staticVersion);
        attrsObj.put(moduleIdKey, (downloadInfo != null) ? downloadInfo.id : 0L);
        attrsObj.put(moduleVersionKey, (downloadInfo != null) ? downloadInfo.version : "");
        attrsObj.put(statusKey, (finished) ? statusSuccess : statusFailure);
        String attrs = toJsonString(attrsObj);
        Map<String, Object> params = buildParams(moduleDownloadEvent, instance);
        params.put(attrsKey, attrs);
        if (grantState != 1) return;
        HttpClient.post(getStatUrl(instance), buildHeaders(instance), params, null);
    }

    public static void reportModuleCancelInstall(String mcmAppId, String appVersion, BundleConfig config,
                                                 BundleConfig.Module cancelInfo, int grantState, int instance) {
        // Carries no status field; a null cancelInfo is reported as module id 0 with an empty
        // version.
        Map<String, Object> attrsObj = new HashMap<>();
        attrsObj.put(appIdKey, mcmAppId);
        attrsObj.put(nativeVersionKey, appVersion);
        attrsObj.put(staticVersionKey, (config != null) ? config.version : "");
        attrsObj.put(moduleIdKey, (cancelInfo != null) ? cancelInfo.id : 0L);
        attrsObj.put(moduleVersionKey, (cancelInfo != null) ? cancelInfo.version : "");
        String attrs = toJsonString(attrsObj);
        Map<String, Object> params = buildParams(moduleCancelInstallEvent, instance);
        params.put(attrsKey, attrs);
        if (grantState != 1) return;
        HttpClient.post(getStatUrl(instance), buildHeaders(instance), params, null);
    }

    /**
     * This getter and the two below return the same constant for every instance value.
     */
    private static String getStatUrl(int instance) {
        return statUrl;
    }

    private static String getTrackerId(int instance) {
        return trackerTag;
    }

    private static String getBaseUrl(int instance) {
        return baseUrl;
    }
}
