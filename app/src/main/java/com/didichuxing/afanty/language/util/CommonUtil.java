/*
 * Helpers for the feedback UI: number and file-size formatting, short toasts, and a URL trust
 * check. isTrustedWebView reads the page URL and defers to isTrustedUrl, which parses the host and
 * accepts it when it equals, or is a subdomain of, an entry in the list initTrustedDomains
 * rebuilds on each call.
 */
package com.didichuxing.afanty.language.util;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.Toast;

import com.didichuxing.omega.sdk.feedback.util.SwarmUtil;

import java.math.BigDecimal;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public class CommonUtil {

    /**
     * 受信任的域名列表
     */
    private static List<String> trustedDomains;

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * 格式化小数保留两位。四舍五入。
     *
     * @param d 待转换的小数值
     *
     * @return String
     */
    public static String formatDecimal(double d) {
        // Going through the string form uses the double's shortest decimal text, so 2.675 rounds
        // to 2.68 instead of 2.67; NaN or infinity give text that BigDecimal rejects with
        // NumberFormatException.
        BigDecimal data = new BigDecimal(d + "");
        return data.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString(); // 四舍五入，保留两位小数。
    }

    /**
     * 格式化文件大小。返回单位为 B、KB、MB、GB。
     *
     * @param size 文件大小，单位：B。
     *
     * @return String
     */
    public static String formatFileSize(long size) {
        String result = null;
        double temp = size * 1.0;
        // 1KB = 1024B
        temp = temp / 1024; // 转为 KB
        // Sizes under 1024 bytes, including zero and negative values, come back as whole bytes,
        // e.g. 500 gives "500B".
        if (temp < 1) {
            return size + "B";
        }
        temp = size / 1024.0 / 1024; // 转为 MB
        if (temp < 1) {
            // Multiplying the MB figure back by 1024 yields KB: 1536 bytes gives 1.5 and so
            // "1.50KB".
            return formatDecimal(temp * 1024) + "KB";
        }

        temp = size / 1024.0 / 1024 / 1024; // 转为 GB
        if (temp < 1) {
            return formatDecimal(temp * 1024) + "MB";
        }
        // Anything from 1 GB up stays in GB, so 3 GB of bytes gives "3.00GB" and larger sizes
        // never move to a bigger unit.
        result = formatDecimal(temp) + "GB";
        return result;
    }


    /**
     * 显示提示信息
     *
     * @param msg 提示文字
     */
    public static void showToast(String msg) {
        Toast.makeText(SwarmUtil.getApplication(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 检验 webView 中 URL 是否被信任。
     *
     * @param webView WebView 实例
     *
     * @return boolean. true：受信任
     */
    public static boolean isTrustedWebView(WebView webView) {
        // A null WebView, or one whose current URL fails the check, yields false; both the URL and
        // the result are logged.
        if (webView != null) {
            String url = webView.getUrl();
            Logger2.info("validateUrl:" + url);
            if (isTrustedUrl(url)) {
                Logger2.info("validateUrl:true");
                return true;
            }
        }
        Logger2.info("validateUrl:false");
        return false;
    }

    /**
     * 初始化受信任的审查域名，所有顶级域名还要加上其所有的子域名，都是受信任的。
     */
    private static List<String> initTrustedDomains() {
        // Each call replaces the static field with a freshly built list of the same entries; a
        // host matches an entry itself or any subdomain of it.
        trustedDomains = new ArrayList<>();
        trustedDomains.add("chelun.com");
        trustedDomains.add("cmbchina.com");
        trustedDomains.add("main.bike-share.example");
        trustedDomains.add("short-link.example");
        trustedDomains.add("food-service.example");
        trustedDomains.add("brand-one.example");
        trustedDomains.add("lift-service.example");
        trustedDomains.add("mobility-platform.example");
        trustedDomains.add("mobility-intl.example");
        trustedDomains.add("partner-gateway.example");
        trustedDomains.add("wallet-service.example");
        trustedDomains.add("auto-service.example");
        trustedDomains.add("business-service.example");
        trustedDomains.add("asset-cdn.example");
        trustedDomains.add("cab-service.example");
        trustedDomains.add("cdn.carpool-service.example");
        trustedDomains.add("etcsd.com");
        trustedDomains.add("graph.qq.com");
        trustedDomains.add("portal.tech-company.example");
        trustedDomains.add("taxi-hailing.example");
        trustedDomains.add("partner.bike-share.example");
        trustedDomains.add("partner.bike-share.example");
        trustedDomains.add("test-main.bike-share.example");
        trustedDomains.add("render-pre.alipay.com");
        trustedDomains.add("render.alipay.com");
        trustedDomains.add("research-group.example");
        trustedDomains.add("s.brand-one.example");
        trustedDomains.add("trial.tech-company.example");
        trustedDomains.add("carpool-service.example");
        trustedDomains.add("payment-partner.example");
        trustedDomains.add("car-care.example");
        trustedDomains.add("tech-company.example");
        trustedDomains.add("content-partner.example");
        trustedDomains.add("shuttle-bus.example");
        trustedDomains.add("insurance-partner.example");
        trustedDomains.add("zmxy.com.cn");
        return trustedDomains;
    }

    /**
     * 校验 URL 是否被信任。
     *
     * @param url 网址
     *
     * @return true：受信任
     */
    public static boolean isTrustedUrl(String url) {
        for (String domain : CommonUtil.initTrustedDomains()) {
            try {
                URI uri = new URI(url);
                String scheme = uri.getScheme();
                if (scheme == null) {
                    url = "http://" + url;
                    uri = new URI(url);
                }
                String host = uri.getHost();
                // A missing host, as with "mailto:" or other opaque URIs, rejects the URL at once
                // instead of trying other domains.
                if (TextUtils.isEmpty(host)) {
                    return false;
                }
                domain = domain.toLowerCase();
                host = host.toLowerCase();
                // The leading dot keeps "xa.com" from matching domain "a.com", while "m.a.com" and
                // "a.com" itself match; both sides are lower-cased so case never matters.
                if (host.endsWith("." + domain)
                        || host.equals(domain)) {
                    return true;
                }
            } catch (Exception e) {
                // Any parse failure, e.g. a null URL or a space in it, ends the whole check with
                // false.
                return false;
            }
        }
        return false;
    }
}
