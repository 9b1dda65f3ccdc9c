package com.didi.sdk.business.core.home.util;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UrlBuilder {

    private String url;

    /**
     * @param url the basic url
     */
    public UrlBuilder(String url) {
        this.url = url;
    }

    /**
     * append the param to the url, param will not be encoded
     *
     * @param key   the param key
     * @param value the param value
     */
    public UrlBuilder appendParam(String key, String value) {
        return appendParam(key, value, false);
    }

    /**
     * append the param to the url, param is encoded when needEncode is true
     *
     * @param key   the param key
     * @param value the param value
     * @param needEncode whether should encode the url param
     */
    public UrlBuilder appendParam(String key, String value, boolean needEncode) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return this;
        }
        prepareForParam();
        appendKeyValue(key, value, needEncode);
        return this;
    }

    public String getUrl() {
        return url;
    }

    /**
     * prepare the url for appending the new param, now the url ends with ? if it has no query string,
     * or ends with & if it has query string, or unchanges.
     */
    private void prepareForParam() {
        if (TextUtils.isEmpty(url)) {
            return;
        } else {
            if (url.endsWith("?") || url.endsWith("&")) {
                return; //no need to do anything
            }
            if (!url.contains("?")) {
                url += "?";
            } else {
                url += "&";
            }
        }
    }

    private void appendKeyValue(String key, String value, boolean needEncode) {
        url = url.concat(key).concat("=");
        if (needEncode) {
            String newValue;
            try {
                newValue = URLEncoder.encode(value, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                newValue = URLEncoder.encode(value);
            }
            if (!TextUtils.isEmpty(newValue)) {
                newValue = newValue.replaceAll("\\+", "%20");
            }
            url += newValue;
        } else {
            url += value;
        }
    }

    private static String extractQuery(String url) {
        String query = null;
        String[] urlSeg = url.trim().split("[?]");
        int length = (url.trim()).length();
        if (length > 1 && urlSeg.length > 1) {
            for (int i = 1; i < urlSeg.length; i++) {
                query = urlSeg[i];
            }
        }
        return query;
    }

}
