/*
 * Decides whether a given HttpUrl is accepted; REJECT_ALL returns false for every URL and is
 * Config's default.
 */
package com.didiglobal.rabbit.hundredtwentyzbpvfm;

import okhttp3.HttpUrl;

/**
 * Decides whether a URL is accepted.
 */
public interface UrlFilter {

    UrlFilter REJECT_ALL = new UrlFilter() {
        @Override
        public boolean accepts(HttpUrl url) {
            return false;
        }
    };


    boolean accepts(HttpUrl url);
}
