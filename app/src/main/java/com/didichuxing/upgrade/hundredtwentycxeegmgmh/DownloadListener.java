/*
 * Stage callbacks that the download manager delivers on the main thread; it never calls onCheck or
 * onCode.
 */
package com.didichuxing.upgrade.hundredtwentycxeegmgmh;

import java.io.File;

/**
 * @description 升级下载回调
 */
public interface DownloadListener {
    void onStart();
    void onProgress(int progress);
    void onError(int errorCode, String errorMsg);
    void onFinish();
    void onPrepare();
    void onFail(int msg);
    void onSuccess(File file);
    void onCheck(boolean allow, com.didichuxing.upgrade.model.UpgradeResponse patch);
    void onCode(int code);
}
