package com.didi.onehybrid.business.function.cache.resource;

import android.net.Uri;

import java.util.Map;

/** A resource request on its way through the interceptor chain. */
public interface ICacheRequest {
    Uri getUrl();

    /** The key its response is cached under; empty when it is not to be cached. */
    String getCacheKey();

    Map<String, String> getHeaders();
}
