/*
 * Runs a batch of DownloadItem downloads under a group id and reports one Boolean once every item
 * has ended, true only when none failed. download stores a new DownloadGroup in the shared map in
 * the started state and gives each item its own listener. All the listeners count into one shared
 * success/failure array and call checkDownloadResult after each final outcome, while a failed item
 * is restarted with the same listener until its retries run out. When the counts cover every item
 * and a callback was given, the callback runs and the group leaves the started state, which lets
 * isDownloading accept a new download for that id.
 */
package com.didi.mait.sdk.bundle.download;

import android.text.TextUtils;

import com.didi.mait.sdk.http.DownloadListener;
import com.didi.mait.sdk.utils.LogUtil;
import com.didi.mait.sdk.hundredtwentyydejbexd.ResultCallback;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadManager {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile DownloadManager instance;
    /**
     * Keyed by group id; each accepted download call replaces the entry for its id, and nothing
     * here removes entries.
     */
    private Map<String, DownloadGroup> groups = new ConcurrentHashMap<>();

    public static final String TAG = "DownloadManager";
    private static final int MAX_RETRY_COUNT = 2;

    private class DownloadGroup {
        public String groupId;
        public List<DownloadItem> items;
        /**
         * Volatile because download callbacks write it and isDownloading reads it, possibly on
         * different threads.
         */
        public volatile int state = DownloadGroup.STATE_NONE;

        public static final int STATE_NONE = 0;
        public static final int STATE_START = 1;
        public static final int STATE_SUCCESS = 2;
        public static final int STATE_FAILED = 3;

        public DownloadGroup(String groupId, List<DownloadItem> items) {
            this.groupId = groupId;
            this.items = items;
        }
    }

    private DownloadManager() {
    }

    public static DownloadManager getInstance() {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }

    /**
     * 下载一批文件，保证全部下载成功才算成功
     *
     * @param groupId  分组id，同一分组同一时间只有一个下载任务
     * @param items    待下载的文件列表
     * @param callback 下载结果回调
     */
    public synchronized void download(final String groupId,
                                      List<DownloadItem> items,
                                      final ResultCallback<Boolean> callback) {
        LogUtil.d(TAG, "download, groupId: " + groupId);

        // Invalid input returns silently, and the callback is never invoked in that case.
        if (TextUtils.isEmpty(groupId) || items == null || items.isEmpty()) {
            return;
        }

        // 如果有下载但是尚未完成，忽略
        if (isDownloading(groupId)) {
            LogUtil.d(TAG, "download, isDownloading... ignore");
            return;
        }

        final DownloadGroup group = new DownloadGroup(groupId, items);
        group.state = DownloadGroup.STATE_START;
        groups.put(groupId, group);
        // Shared by every item's listener; an array lets the anonymous classes update the counts.
        final int[] results = new int[]{0, 0}; //success, failed

        for (final DownloadItem item : items) {
            DownloadListener listener = new DownloadListener() {
                // Kept per listener, so each item gets its own retry budget.
                private int retryCount = 0;

                @Override
                public void onStart() {
                }

                @Override
                public void onProgress(float progress) {
                }

                @Override
                public void onSuccess(File file) {
                    ++results[0];
                    checkDownloadResult(group, results, callback);
                }

                @Override
                public void onFailed(Exception e) {
                    LogUtil.d(TAG, "download, onFailed: retryCount = " + retryCount + ", e = " + e);
                    // With MAX_RETRY_COUNT 2, the first failure sets retryCount to 1 and restarts,
                    // the second sets it to 2 and restarts, and the third is counted as failed, so
                    // an item gets at most three attempts.
                    if (retryCount >= MAX_RETRY_COUNT) {
                        ++results[1];
                        checkDownloadResult(group, results, callback);
                    } else {
                        ++retryCount;
                        // 沿用已设置的listener，重试次数得以累计
                        startItem(item, null);
                    }
                }
            };
            startItem(item, listener);
        }
    }

    private void startItem(DownloadItem item, DownloadListener listener) {
        if (listener != null) {
            item.setListener(listener);
        }
        item.start();
    }

    /**
     * 该组下载任务是否在处理中
     */
    public boolean isDownloading(String groupId) {
        DownloadGroup group = groups.get(groupId);
        return group != null && group.state == DownloadGroup.STATE_START;
    }

    private void checkDownloadResult(DownloadGroup group,
                                     int[] results,
                                     ResultCallback<Boolean> callback) {
        // For example, 3 items with counts {2, 1} give 3, which is not below 3, so the group is
        // done and the result is false.
        if (results[0] + results[1] < group.items.size()) {
            return;
        }
        if (callback != null) {
            boolean isSuccess = (results[1] == 0); // 全部成功才算成功
            LogUtil.d(TAG, "** checkDownloadResult, isSuccess: " + isSuccess);
            callback.onResult(isSuccess);
            // Set only after the callback returns, so isDownloading still reports true while the
            // callback runs.
            group.state = isSuccess ? DownloadGroup.STATE_SUCCESS : DownloadGroup.STATE_FAILED;
        }
    }
}
