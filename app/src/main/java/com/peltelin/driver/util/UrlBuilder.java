package com.peltelin.driver.util;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UrlBuilder {

    private String url;

    public UrlBuilder(String url) {
        this.url = url;
    }

    public UrlBuilder appendParam(String key, String value) {
        return appendParamEncoded(key, value, false);
    }

    public UrlBuilder appendParamEncoded(String key, String value, boolean encode) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return this;
        } else {
            ensureQuerySeparator();
            appendRaw(key, value, encode);
            return this;
        }
    }

    public String getUrl() {
        return url;
    }

    private void ensureQuerySeparator() {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (!url.endsWith("?") && !url.endsWith("&")) {
            if (!url.contains("?")) {
                url = url.concat("?");
            } else {
                url = url.concat("&");
            }
        }
    }

    private void appendRaw(String key, String value, boolean encode) {

        url = url.concat(key).concat("=");

        if (encode) {
            String encodeString = null;
            try {
                encodeString = URLEncoder.encode(value, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                encodeString = URLEncoder.encode(value);
            }
            if (!TextUtils.isEmpty(encodeString)) {
                encodeString = encodeString.replaceAll("\\+", "%20");
            }
            url = url.concat(encodeString);
        } else {
            url = url.concat(value);
        }
    }

    private static String getLastQueryPart(String url) {
        String result = null;
        String realPath = url.trim();
        String[] urls = realPath.split("[?]");
        if (realPath.length() > 1 && urls.length > 1) {
            for (int index = 1; index < urls.length; index++) {
                result = urls[index];
            }
        }
        return result;
    }

}
