/*
 * Declares the contract for a persistent cache of outgoing requests: callers add a request,
 * optionally with attached file data, and later query, update or delete the cached copies by
 * request id or in batches through an asynchronous callback.
 */
package com.didichuxing.tracklib.cache.manager;

import android.content.Context;

import com.didichuxing.tracklib.cache.database.Request;
import com.didichuxing.tracklib.cache.database.RequestDatabase;
import com.didichuxing.tracklib.component.http.model.FileData;
import com.didichuxing.tracklib.component.http.model.request.BaseRequest;

import java.util.Map;

public interface CacheManager {

    void init(Context context);

    void insertRequest(BaseRequest data);

    void insertRequest(BaseRequest data, Map<String, FileData> fileMap);

    void deleteRequests(BaseRequest data);

    void deleteRequest(Request request);

    void updateRequest(Request request);

    /**
     * Results arrive through the callback rather than a return value, so callers must not expect
     * them when this method returns.
     */
    void queryRequests(BaseRequest data, RequestDatabase.QueryCallback callback);

    /**
     * The limit bounds how many cached rows are returned.
     */
    void queryRequests(int limit, RequestDatabase.QueryCallback callback);
}
