package com.didichuxing.tracklib.cache.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.didichuxing.tracklib.common.TrackerConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * 待重试请求的 SQLite 表；优先级高、创建早的先取
 */
public class RequestDatabaseImpl implements RequestDatabase {
    private static final String TABLE = TrackerConstants.DatabaseConfig.requestsName;
    private static final RequestDatabaseImpl INSTANCE = new RequestDatabaseImpl();
    private SQLiteOpenHelper helper;
    private Context appContext;

    public static RequestDatabase getInstance() {
        return INSTANCE;
    }

    @Override
    public synchronized void init(Context context) {
        if (helper != null && appContext == context.getApplicationContext()) {
            return;
        }
        appContext = context.getApplicationContext();
        helper = new SQLiteOpenHelper(appContext,
                TrackerConstants.DatabaseConfig.databaseName, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, createTime INTEGER,"
                        + " api TEXT, json TEXT, requestId TEXT, priority INTEGER, retryCount INTEGER,"
                        + " maxRetryCount INTEGER, retryInterval INTEGER, keyNames TEXT, fileNames TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    @Override
    public void insert(Request request) {
        request.id = helper.getWritableDatabase().insert(TABLE, null, toValues(request));
    }

    @Override
    public void delete(Request request) {
        helper.getWritableDatabase().delete(TABLE, "id = ?", new String[]{String.valueOf(request.id)});
    }

    @Override
    public void update(Request request) {
        helper.getWritableDatabase().update(TABLE, toValues(request), "id = ?", new String[]{String.valueOf(request.id)});
    }

    @Override
    public void query(String requestId, QueryCallback callback) {
        callback.onResult(query("requestId = ?", new String[]{requestId}, null));
    }

    @Override
    public void query(int limit, QueryCallback callback) {
        callback.onResult(query(null, null, String.valueOf(limit)));
    }

    private List<Request> query(String selection, String[] args, String limit) {
        List<Request> requests = new ArrayList<>();
        try (Cursor c = helper.getReadableDatabase().query(TABLE, null, selection, args, null, null,
                "priority DESC, createTime ASC", limit)) {
            while (c.moveToNext()) {
                Request r = new Request();
                r.id = c.getLong(c.getColumnIndexOrThrow("id"));
                r.createTime = c.getLong(c.getColumnIndexOrThrow("createTime"));
                r.api = c.getString(c.getColumnIndexOrThrow("api"));
                r.json = c.getString(c.getColumnIndexOrThrow("json"));
                r.requestId = c.getString(c.getColumnIndexOrThrow("requestId"));
                r.priority = c.getInt(c.getColumnIndexOrThrow("priority"));
                r.retryCount = c.getInt(c.getColumnIndexOrThrow("retryCount"));
                r.maxRetryCount = c.getInt(c.getColumnIndexOrThrow("maxRetryCount"));
                r.retryInterval = c.getLong(c.getColumnIndexOrThrow("retryInterval"));
                r.keyNames = c.getString(c.getColumnIndexOrThrow("keyNames"));
                r.fileNames = c.getString(c.getColumnIndexOrThrow("fileNames"));
                requests.add(r);
            }
        }
        return requests;
    }

    private static ContentValues toValues(Request r) {
        ContentValues v = new ContentValues();
        v.put("createTime", r.createTime);
        v.put("api", r.api);
        v.put("json", r.json);
        v.put("requestId", r.requestId);
        v.put("priority", r.priority);
        v.put("retryCount", r.retryCount);
        v.put("maxRetryCount", r.maxRetryCount);
        v.put("retryInterval", r.retryInterval);
        v.put("keyNames", r.keyNames);
        v.put("fileNames", r.fileNames);
        return v;
    }
}
