package com.didi.onehybrid.business.function.cache.resource;

import com.didi.onehybrid.api.wrapper.IWebResourceResponse;

/**
 * A response the interceptor chain found, with where it came from: 1 an offline bundle, 2 the disk cache,
 * 3 the network, 5 the memory cache (4 is a request nothing answered).
 */
public interface ICacheWebResource extends IWebResourceResponse {
    int getSource();

    void setSource(int source);
}
