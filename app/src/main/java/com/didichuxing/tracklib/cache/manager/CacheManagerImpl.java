/*
 * Turns each BaseRequest into a database row, serialises its body as encoded JSON and writes any
 * attached file bytes to a key-value store under hashed keys. The row keeps a comma-joined list of
 * the attachment key names so that deleting the row can rebuild the same hashed keys and remove
 * the stored bytes. Deletion by request id first queries matching rows, then deletes each one
 * through the same single-row path. Inputs that are null, or limits of zero or less, are ignored
 * without any error.
 */
package com.didichuxing.tracklib.cache.manager;

import android.content.Context;
import android.text.TextUtils;

import com.didichuxing.tracklib.cache.database.Request;
import com.didichuxing.tracklib.cache.database.RequestDatabase;
import com.didichuxing.tracklib.cache.database.RequestDatabaseImpl;
import com.didichuxing.tracklib.component.http.model.FileData;
import com.didichuxing.tracklib.component.http.model.request.BaseRequest;
import com.didichuxing.tracklib.util.HashUtils;
import com.didichuxing.tracklib.util.KVStore;
import com.didichuxing.tracklib.util.TrackLog;
import com.google.gson.Gson;
import com.lorsavia.dss.codec.StringCodec;
import com.lorsavia.wanxiang.jolt.util.CollectionUtils;

import java.util.List;
import java.util.Map;

public class CacheManagerImpl implements CacheManager {

    private static final String TAG = "CacheManager";
    private final RequestDatabase database;
    private final Gson gson;

    /**
     * Private so that the holder below creates the only instance; init must still be called with a
     * Context before the database is used.
     */
    private CacheManagerImpl() {
        this.database = RequestDatabaseImpl.getInstance();
        this.gson = new Gson();
    }

    @Override
    public void init(Context context) {
        database.init(context);
    }

    @Override
    public void insertRequest(BaseRequest data) {
        insertRequest(data, null);
    }

    @Override
    public void insertRequest(BaseRequest data, Map<String, FileData> fileMap) {
        if (data == null) {
            return;
        }
        TrackLog.d(TAG, "insertRequest, api: " + data.getApi());
        Request request = new Request();
        request.createTime = data.createTime;
        request.api = data.getApi();
        // The whole request object goes through Gson and then StringCodec, so fields Gson skips
        // are not cached.
        request.json = StringCodec.encode(gson.toJson(data));
        request.requestId = data.getRequestId();
        request.priority = data.getPriority();
        // A fresh row always starts at zero retries, whatever the request carried.
        request.retryCount = 0;
        request.maxRetryCount = data.getMaxRetryCount();
        request.retryInterval = data.getRetryInterval();
        if (fileMap != null && !fileMap.isEmpty()) {
            int index = 0;
            for (Map.Entry<String, FileData> entry : fileMap.entrySet()) {
                String keyName = entry.getKey();
                FileData fileData = entry.getValue();
                // Entries with no key name, a null value or null bytes are skipped without
                // advancing index, so they leave no gap in the joined lists.
                if (TextUtils.isEmpty(keyName) || fileData == null || fileData.getData() == null) {
                    continue;
                }
                // The key must be built exactly as in deleteRequest: createTime then keyName,
                // hashed; for createTime 1000 and key "img" both methods hash "1000img".
                String key = HashUtils.hash(request.createTime + keyName);
                KVStore.put(key, fileData.getData());
                TrackLog.d(TAG, "KV put, key: " + key);

                // Separators are added to both lists together, so the n-th file name lines up with
                // the n-th key name; an empty file name leaves an empty slot rather than shifting
                // later names.
                if (index > 0) {
                    request.keyNames += ",";
                    request.fileNames += ",";
                }
                request.keyNames += (keyName);
                String fileName = fileData.getFileName();
                if (!TextUtils.isEmpty(fileName)) {
                    request.fileNames += (fileName);
                }
                index++;
            }
        }
        database.insert(request);
    }

    @Override
    public void deleteRequests(final BaseRequest data) {
        if (data == null) {
            return;
        }
        // The query is asynchronous, so the deletes happen whenever the callback runs, not before
        // this method returns.
        database.query(data.getRequestId(), new RequestDatabase.QueryCallback() {
            @Override
            public void onResult(List<Request> requests) {
                if (CollectionUtils.isEmpty(requests)) {
                    return;
                }
                for (Request request : requests) {
                    deleteRequest(request);
                }
            }
        });
    }

    @Override
    public void deleteRequest(Request request) {
        if (request == null) {
            return;
        }
        TrackLog.d(TAG, "deleteRequest, api: " + request.api);
        // The row is deleted before its attachments; each stored blob is then removed by
        // rebuilding its hashed key from createTime and the saved key name.
        database.delete(request);
        if (!TextUtils.isEmpty(request.keyNames)) {
            // Blank names, such as those produced by repeated commas, are skipped below.
            String[] keyList = request.keyNames.split(",");
            for (String name : keyList) {
                if (TextUtils.isEmpty(name)) {
                    continue;
                }
                String key = HashUtils.hash(request.createTime + name);
                KVStore.remove(key);
                TrackLog.d(TAG, "KV remove, key: " + key);

            }
        }
    }

    @Override
    public void updateRequest(Request request) {
        if (request == null) {
            return;
        }
        TrackLog.d(TAG, "updateRequest, api: " + request.api);
        database.update(request);
    }

    @Override
    public void queryRequests(BaseRequest data, RequestDatabase.QueryCallback callback) {
        if (data == null || callback == null) {
            return;
        }
        database.query(data.getRequestId(), callback);
    }

    @Override
    public void queryRequests(int limit, RequestDatabase.QueryCallback callback) {
        // A limit of zero or less does nothing and the callback is never called.
        if (limit <= 0 || callback == null) {
            return;
        }
        database.query(limit, callback);
    }

    public static CacheManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The instance is created by class initialisation the first time getInstance runs, not when
     * CacheManagerImpl is loaded.
     */
    private static final class SingletonHolder {
        private static final CacheManagerImpl INSTANCE = new CacheManagerImpl();
    }
}
