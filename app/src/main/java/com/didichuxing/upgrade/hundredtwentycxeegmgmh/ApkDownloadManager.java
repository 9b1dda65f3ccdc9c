/*
 * Downloads an upgrade package described by an UpgradeInfo, verifies it, and reports every stage
 * to one DownloadListener on the main thread through a single lazily created instance. start
 * stores the context and listener, builds a fresh downloader and task, posts a start message and
 * launches the task. The downloader callbacks and the verification step only post messages, and
 * the main-thread handler turns each message into a listener call and updates the downloading
 * flag. Because the handler reads the listener and context fields when it handles a message, a
 * later start also redirects messages that are still queued.
 */
package com.didichuxing.upgrade.hundredtwentycxeegmgmh;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.didichuxing.download.core.BaseDownloader;
import com.didichuxing.download.core.base.BaseDownloadTask;
import com.didichuxing.download.core.base.StorageManager;
import com.didichuxing.upgrade.util.FileUtils;
import com.didichuxing.upgrade.util.LogUtils;
import com.didichuxing.upgrade.util.StorageUtils;

import java.io.File;

/**
 * 升级包下载管理：下载、校验并在主线程回调结果。
 */
public class ApkDownloadManager {

    private static final String TAG = "UpgradeSDK_DownLoad";

    /**
     * MSG_FAILED reports a download error with the downloader's code, while MSG_FAIL reports a
     * verification failure with a code chosen in handleDownloadedFile; only MSG_START,
     * MSG_PROGRESS, MSG_FINISH and MSG_FAILED change the downloading flag.
     */
    private static final int MSG_START = 0x1;
    private static final int MSG_PROGRESS = 0x2;
    private static final int MSG_FINISH = 0x3;
    private static final int MSG_FAILED = 0x4;
    private static final int MSG_PREPARE = 0x5;
    private static final int MSG_FAIL = 0x6;
    private static final int MSG_SUCCESS = 0x7;

    private static ApkDownloadManager instance;

    private Context context;
    private BaseDownloader downloader;

    /**
     * Written only by the handler on the main thread: it becomes true on start or progress and
     * false on finish or download error, so it stays false while the file is being verified.
     */
    private boolean downloading = false;
    private DownloadListener listener;

    /**
     * Bound to the main looper, so listener methods run on the main thread whichever thread the
     * downloader calls back on.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_START:
                    downloading = true;
                    if (listener != null) listener.onStart();
                    break;
                case MSG_PROGRESS:
                    downloading = true;
                    if (listener != null) listener.onProgress(msg.arg1);
                    break;
                case MSG_FINISH:
                    downloading = false;
                    if (listener != null) listener.onFinish();
                    break;
                case MSG_FAILED:
                    downloading = false;
                    if (listener != null) listener.onError(msg.arg1, (String) msg.obj);
                    break;
                case MSG_PREPARE:
                    if (listener != null) listener.onPrepare();
                    break;
                case MSG_FAIL:
                    // arg1 is the verification code: 4 rename failed, 5 not enough space, 6 patch
                    // checksum mismatch, 7 apk checksum mismatch, 9 target file not created.
                    if (listener != null) listener.onFail(msg.arg1);
                    break;
                case MSG_SUCCESS:
                    if (listener != null) {
                        File file = (File) msg.obj;
                        listener.onSuccess(file);
                        // The install request runs only when a listener is set, and only after
                        // onSuccess returns.
                        FileUtils.installApk(context, file.getAbsolutePath());
                    }
                    break;
            }
        }
    };

    private ApkDownloadManager() {
    }

    public static ApkDownloadManager getInstance() {
        if (instance == null) {
            synchronized (ApkDownloadManager.class) {
                if (instance == null) {
                    instance = new ApkDownloadManager();
                }
            }
        }
        return instance;
    }

    /**
     * Reflects the last message handled, so a start that has been posted but not yet handled still
     * reads false.
     */
    public boolean isDownloading() {
        return downloading;
    }

    public void start(Context context,
                      final com.didichuxing.upgrade.model.UpgradeInfo upgradeConfig,
                      DownloadListener listener) {

        this.context = context;
        this.listener = listener;

        //创建下载器
        downloader = new com.didichuxing.download.core.DownloaderBuilder(context).build();
        // A one-element array lets the anonymous callback update the value. Progress is forwarded
        // only when it strictly rises, so reports of 10, 10, 9 and 12 post only 10 and 12.
        final int[] lastProgress = {0};
        BaseDownloadTask patchTask = new BaseDownloadTask.Builder()
                .setListener(new com.didichuxing.download.core.base.DownloadCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onProgress(int progress) {
                        if (progress > lastProgress[0]) {
                            lastProgress[0] = progress;
                            postMessage(MSG_PROGRESS, progress, null);
                        }
                    }

                    @Override
                    public void onComplete(File file) {
                        // Posted before verification, so the listener sees onFinish, then
                        // onPrepare, then one onFail or onSuccess.
                        postMessage(MSG_FINISH);
                        downloader.stop();
                        handleDownloadedFile(upgradeConfig, file);
                    }

                    @Override
                    public void onError(Throwable throwable, int errorCode) {
                        // A null throwable yields an empty message rather than a null one.
                        String errMsg = throwable != null ? throwable.getMessage() : "";
                        postMessage(MSG_FAILED, errorCode, errMsg);
                    }
                })
                .setMaxProgress(100)
                .setUrl(upgradeConfig.url)
                .setMd5(upgradeConfig.apkMd5)
                .build();

        // Queued before the downloader starts, so onStart reaches the listener ahead of any
        // progress message.
        postMessage(MSG_START);
        downloader.start(patchTask);
    }

    public void cancel() {
        // Does nothing before the first start and posts no message, so the downloading flag keeps
        // its last value.
        if (downloader != null) downloader.stop();
    }

    /**
     * 下载完成后校验文件（全量包校验 apk md5，补丁包先校验补丁再校验生成的 apk）。
     */
    private void handleDownloadedFile(com.didichuxing.upgrade.model.UpgradeInfo upgradeConfig, File patchFile) {
        // Runs on the thread that delivered onComplete; every branch below posts exactly one
        // MSG_FAIL or MSG_SUCCESS after this.
        postMessage(MSG_PREPARE);
        // A full package is checked against the apk checksum and handed over unchanged; a mismatch
        // gives code 7.
        if (upgradeConfig.fullPackage) {
            if (FileUtils.checkMd5(upgradeConfig.apkMd5, patchFile)) {
                postMessage(MSG_SUCCESS, 0, patchFile);
            } else {
                postMessage(MSG_FAIL, 7, null);
            }
        } else {
            // A patch with the wrong checksum yields code 6 and is left on disk, unlike the later
            // failures, which delete it.
            if (!FileUtils.checkMd5(upgradeConfig.patchMd5, patchFile)) {
                LogUtils.e(TAG, "patch md5 = ");
                postMessage(MSG_FAIL, 6, null);
                return;
            }
            // Space is checked against the declared fileSize; on failure the patch file is deleted
            // and code 5 is posted.
            if (!StorageUtils.hasEnoughSpace(upgradeConfig.fileSize)) {
                postMessage(MSG_FAIL, 5, null);
                FileUtils.deleteFile(patchFile);
                LogUtils.e(TAG, "文件空间不足");
                return;
            }
            StorageManager storageManager = StorageManager.getInstance();
            File newPatchFile = FileUtils.createFile(context, "upgrade.apk");
            if (newPatchFile == null) {
                LogUtils.e(TAG, "文件创建失败");
                postMessage(MSG_FAIL, 9, null);
                return;
            }
            FileUtils.deleteFile(newPatchFile);
            // An apk checksum mismatch yields code 7 and removes the patch file.
            if (!FileUtils.checkMd5(upgradeConfig.apkMd5, newPatchFile)) {
                LogUtils.e(TAG, "apk 文件md5 校验失败");
                postMessage(MSG_FAIL, 7, null);
                FileUtils.deleteFile(patchFile);
                return;
            }
            File tempFile = storageManager.getDownloadFile("");
            // If the storage manager returns no file, the target is newPatchFile itself, so the
            // rename points at its own path.
            tempFile = tempFile != null ? tempFile : newPatchFile;
            // On success the listener receives the rename target, not newPatchFile; failure gives
            // code 4.
            if (newPatchFile.renameTo(tempFile)) {
                postMessage(MSG_SUCCESS, 0, tempFile);
            } else {
                LogUtils.e(TAG, "apk 重新命名失败");
                postMessage(MSG_FAIL, 4, null);
            }
        }
    }

    /**
     * Leaves arg1 at 0 and obj null, so use it only for codes whose handler branch reads neither.
     */
    private void postMessage(int code) {
        handler.sendEmptyMessage(code);
    }

    private void postMessage(int code, int arg, Object obj) {
        // The handler casts obj to String for MSG_FAILED and to File for MSG_SUCCESS, so callers
        // must pass the matching type.
        Message message = new Message();
        message.what = code;
        message.arg1 = arg;
        message.obj = obj;
        handler.sendMessage(message);
    }

}
