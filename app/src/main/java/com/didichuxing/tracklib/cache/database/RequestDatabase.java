package com.didichuxing.tracklib.cache.database;

import android.content.Context;

import java.util.List;

public interface RequestDatabase {

    void init(Context context);

    void insert(Request request);

    void delete(Request request);

    void update(Request request);

    void query(String requestId, QueryCallback callback);

    void query(int limit, QueryCallback callback);

    interface QueryCallback {
        void onResult(List<Request> requests);
    }
}
