/*
 * Sets up one process-wide OkHttp Dns that resolves hosts through the lolly DnsResolver and falls
 * back to the system resolver when that throws. init must run first and only once. It validates
 * the config, then either installs Dns.SYSTEM for a disabled config or does the full setup: it
 * builds a LollyConfig (preferred and backup hosts plus IPv6 weights read from an Apollo toggle),
 * wires in a batch query that POSTs host lists to the configured URL through the TransPolicy
 * client, adds a tracker that forwards events to OmegaSDK, and initialises DnsManager. The static
 * fields enabled, dns and lollyConfig hold this state for the getters and reset.
 */
package com.didiglobal.carrot.hundredtwentyydejbexd;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IExperiment;
import com.didichuxing.apollo.sdk.Toggle;
import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.didiglobal.carrot.util.Logger;
import com.didiglobal.carrot.util.NetworkUtil;
import com.didiglobal.lolly.DnsManager;
import com.didiglobal.lolly.DnsResolver;
import com.didiglobal.lolly.config.BatchResolver;
import com.didiglobal.lolly.config.DnsOptions;
import com.didiglobal.lolly.config.LollyConfig;
import com.didiglobal.lolly.config.Statistics;
import com.didiglobal.lolly.db.DBCacheType;
import com.didiglobal.rabbit.core.TransPolicy;
import com.didiglobal.rabbit.util.Preconditions;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dns;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;

public class HttpDns {

    private static final String TAG = "DnsConfig";
    /**
     * Starts true and is cleared only by init when the config is disabled, so isEnabled reports
     * true before init has run.
     */
    private static boolean enabled = true;

    /**
     * Null until init; nothing here clears it again, not even reset, so a second init call always
     * throws.
     */
    private static Dns dns;
    /**
     * Stays null when init takes the disabled path; HttpDnsInterceptor checks for null before
     * reading the downgrade flag.
     */
    private static LollyConfig lollyConfig;

    /**
     * 使用前先初始化,保证只做一次
     */
    public synchronized static Dns init(final Context context, final HttpDnsConfig config) {
        // A second call throws even if the first took the disabled path.
        if (dns != null) {
            throw new RuntimeException("");
        }
        Preconditions.checkNotNull(context, "");
        Preconditions.checkNotNull(config, "");

        // Validation runs before any field is set, so a config with an empty url or uid leaves dns
        // null and init can be called again.
        checkConfig(config);

        // A disabled config skips lolly entirely, and every lookup goes straight to the platform
        // resolver.
        if (!config.isEnabled()) {
            enabled = false;
            dns = Dns.SYSTEM;

            return dns;
        }

        // The DNS toggle name is passed empty, so buildLollyConfig skips its TTL and cache block
        // for this call.
        lollyConfig = buildLollyConfig(config, "carrot_ipv6", "");

        DnsOptions lollyDns = new DnsOptions.Builder()
                .setConfig(lollyConfig)
                .setBatchQuery(createLookup(config))
                .setTracker(createTracker())
                .build();

        /*
         * 初始化 lolly
         */
        DnsManager.getInstance().init(context, lollyDns);

        dns = hostOf -> lookup(hostOf);
        return dns;
    }

    /**
     * Catches Error as well as Exception from the resolver, logs it, and asks the system resolver
     * instead; only that fallback's UnknownHostException reaches the caller.
     */
    private static List lookup(String host) throws UnknownHostException {
        try {
            return DnsResolver.getInstance().lookup(host);
        } catch (Error | Exception e) {
            e.printStackTrace();
            Logger.e(TAG, "dns error " + e.getMessage(), new Exception("httpDns error|exception ", e));
            return Dns.SYSTEM.lookup(host);
        }
    }

    /**
     * Does nothing when disabled; otherwise it requires init to have set dns, tears down
     * DnsManager and leaves the static fields set.
     */
    public static void reset() {
        if (!isEnabled()) {
            return;
        }

        Preconditions.checkNotNull(dns, "");
        DnsManager.getInstance().destroy();
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static Dns getDns() {
        return dns;
    }


    public static LollyConfig getLollyConfig() {
        return lollyConfig;
    }


    /**
     * Each toggle is read only when its name is non-empty and the toggle allows it; otherwise the
     * builder gets no IPv6 weights or no TTL and cache settings.
     */
    private static LollyConfig buildLollyConfig(HttpDnsConfig carrotConfig, String ipv6ApolloName, String dnsApolloName) {
        LollyConfig.Builder builder = new LollyConfig.Builder();
        builder.setEnabled(carrotConfig.isEnabled());
        builder.setPreferredHosts(carrotConfig.getPreferredHosts());
        builder.setBackupHosts(carrotConfig.getBackupHosts());

        Logger.d(TAG, String.format("HttpDns ipv6Apollo name is [%s]", ipv6ApolloName));
        if (!TextUtils.isEmpty(ipv6ApolloName)) {
            Toggle ipv6Toggle = Apollo.getToggle(ipv6ApolloName);
            if (ipv6Toggle.allow()) {
                IExperiment config = ipv6Toggle.getExperiment();
                final String ipv6Value = config.getParam("ipv6", "");
                // 每一项格式为 "url,weight"
                Logger.d("push-debug", "ipv6: " + ipv6Value);

                Map<String, Float> weightMap = new HashMap<>();
                List<String> ipv6HostList = new ArrayList<>();
                try {
                    if (!TextUtils.isEmpty(ipv6Value)) {
                        // Each element is "url,weight". For example, "h/p,0.5" stores 0.5 under
                        // the full string "h/p", and "h/p" alone stores 1.0. An unparsable weight
                        // keeps 1.0, and a repeated url overwrites the earlier weight.
                        JSONArray ar = new JSONArray(ipv6Value);
                        for (int i = 0; i < ar.length(); i++) {
                            String urlAndWeight = ar.optString(i, "");
                            String[] result = urlAndWeight.split(",");
                            // An element with an empty url ends the loop, so later elements are
                            // ignored; an empty string, for example, splits into one empty piece.
                            if (result.length >= 1 && !TextUtils.isEmpty(result[0])) {
                                String url = result[0];
                                String host = hostOf(url);
                                if (result.length == 1) {
                                    weightMap.put(url, 1.0f);
                                } else {
                                    float weight = 1.0f;
                                    try {
                                        weight = Float.parseFloat(result[1]);
                                    } catch (Exception ex) {
                                    }
                                    weightMap.put(url, weight);
                                }
                                ipv6HostList.add(host);
                            } else {
                                break;
                            }
                        }
                    }
                } catch (JSONException e) {
                    // Only the JSONArray constructor can fail here, so malformed JSON leaves
                    // weightMap empty, and the empty map is still passed to the builder.
                    Logger.d(TAG, "parseConfig: " + Log.getStackTraceString(e));
                }

                Logger.d("push-debug", weightMap.toString() + "");
                Logger.d("push-debug", "ipv6Hosts: " + ipv6HostList.toString());
                builder.setIpv6Weights(weightMap);
            }
        }
        Logger.d(TAG, String.format("HttpDns dnsApollo name is [%s]", dnsApolloName));
        if (!TextUtils.isEmpty(dnsApolloName)) {
            Toggle dnsToggle = Apollo.getToggle(dnsApolloName);
            if (dnsToggle.allow()) {
                IExperiment config = dnsToggle.getExperiment();

                // Missing params fall back to these defaults.
                int minTtl = config.getParam("min_ttl", 86400);
                int cacheType = config.getParam("use_cache", DBCacheType.NO_CACHE.getValue());
                Logger.d(TAG, cacheType == 0 ? "use_cache not allow" : "use_cache type = " + cacheType);
                DBCacheType dbCacheType = DBCacheType.fromValue(cacheType);

                // extend_ttl, and downgrade below, count as on only when the param equals exactly
                // 1.
                boolean extendTtl = config.getParam("extend_ttl", 0) == 1;
                Logger.d(TAG, String.format("extend ttl => [%s]", extendTtl));

                int bufferTime = config.getParam("buffer_time", 0);
                int bufferCount = config.getParam("buffer_count", 0);

                boolean downgrade = config.getParam("downgrade", 0) == 1;

                Logger.d(TAG, String.format("downgrade => [%s]", downgrade));

                builder.setMinTtl(minTtl)
                        .setCacheType(dbCacheType)
                        .setExtendTtl(extendTtl)
                        .setDowngrade(downgrade)
                        .setBufferTime(bufferTime)
                        .setBufferCount(bufferCount);
            }
        }
        return builder.build();
    }

    /**
     * Cuts at the first slash: "host/path" gives "host", a string without a slash is returned
     * unchanged, and null or empty gives "".
     */
    private static String hostOf(String url) {
        if (!TextUtils.isEmpty(url)) {
            int idx = url.indexOf('/');
            if (idx >= 0) {
                return url.substring(0, idx);
            }
            return url;
        }
        return "";
    }

    /**
     * 创建批量解析接口
     */
    private static BatchResolver.Query createLookup(final HttpDnsConfig config) {
        // Captures config so that each lolly batch request reads url and uid when the query runs.
        return (hosts, callback) -> batchQuery(config, hosts, callback);
    }

    /**
     * Always answers through callback.onResult. It passes an empty string for no hosts, a failed
     * call, a non-200 code or an unreadable body, and otherwise the raw response body text.
     */
    private static void batchQuery(final HttpDnsConfig config, List<String> hosts, final DnsManager.QueryCallback callback) {
        if (hosts == null || hosts.size() == 0) {
            callback.onResult("");
            return;
        }
        String baseUrl = config.getUrl();
        String uid = config.getUid();

        StringBuilder apiBuilder = new StringBuilder();
        apiBuilder.append(baseUrl).append("");
        // uid and the IPv6 flag are joined with "&" directly onto the base url.
        if (!TextUtils.isEmpty(uid)) {
            apiBuilder.append("&uid=").append(uid);
        }
        if (supportsIpv6()) {
            apiBuilder.append("&ipv6=1");
        }

        Logger.d(TAG, "[batchQueryHosts]  supportIpv6:" + supportsIpv6());
        StringBuilder hostBuilder = new StringBuilder();
        int size = hosts.size();
        // Hosts go space-separated in one form field: ["a", "b"] becomes "a b".
        for (int i = 0; i < size; i++) {
            String host = hosts.get(i);
            if (i == 0) {//第一个不需要加空格
                hostBuilder.append(host);
            } else {
                hostBuilder.append(" ").append(host);
            }
        }
        FormBody formBody = new FormBody.Builder()
                .add("hosts", hostBuilder.toString()).build();
        // FORCE_NETWORK keeps OkHttp's response cache out of the way, so every batch reaches the
        // server.
        Request request = new Request.Builder()
                .url(apiBuilder.toString())
                .post(formBody)
                .cacheControl(CacheControl.FORCE_NETWORK) // 强制走网络
                .build();

        // The call is asynchronous: batchQuery returns before the result is known, and lolly
        // receives it only through the callback.
        Call call = TransPolicy.getClient().newCall(request);
        Logger.d(TAG, "dns request start:::");

        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                String rspBody = "";
                // Only a 200 reads the body; other codes are tracked with the response description
                // and report an empty result.
                if (response.code() == 200) {
                    try {
                        rspBody = Objects.requireNonNull(response.body()).string();
                    } catch (Exception e) {
                        Logger.e(TAG, "dns onResponse error:::", e);
                    }
                } else {
                    Map<String, Object> param = new HashMap<>();
                    param.put("attr_http_dns_resp_exception_detail", response.toString());
                    createTracker().trackEvent("id_http_dns_resp_exception", "label_http_dns_resp_code_abnormal", param);
                }

                Logger.d(TAG, "dns response:::" + rspBody);
                callback.onResult(rspBody);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                Logger.e(TAG, "dns onFailure error:::", e);
                // The empty result is delivered before the failure event is tracked.
                callback.onResult("");

                Map<String, Object> param = new HashMap<>();
                param.put("attr_http_dns_resp_exception_detail", e.getClass().getSimpleName() + " " + e.getMessage());
                createTracker().trackEvent("id_http_dns_resp_exception", "label_http_dns_resp_failure", param);
            }
        });
    }


    /**
     * 创建tracker 接口，用于埋点统计
     */
    private static Statistics.Tracker createTracker() {
        // Routes lolly's statistics, and this class's own response-exception events, to OmegaSDK.
        return (key, label, attrs) -> trackEvent2(key, label, attrs);
    }

    /**
     * Exceptions from OmegaSDK are swallowed, so a failing statistics call does not propagate into
     * resolution or the HTTP callbacks.
     */
    private static void trackEvent2(String key, String label, Map attrs) {
        try {
            OmegaSDK.trackEvent(key, label, attrs);
        } catch (Exception e) {
        }
    }

    /**
     * 判断是否支持 ipv6 解析
     */
    private static boolean supportsIpv6() {
        return NetworkUtil.supportsIpv6();
    }

    /**
     * 检查配置信息
     */
    private static void checkConfig(HttpDnsConfig config) {
        if (!config.isEnabled()) {
            return;
        }
        // When enabled, url and uid must both be non-empty, since batchQuery builds every request
        // from them.
        if (TextUtils.isEmpty(config.getUrl())
                || TextUtils.isEmpty(config.getUid())
        ) {
            throw new IllegalArgumentException("'url' or 'uid' or 'apolloName'，isEmpty");
        }
    }
}
