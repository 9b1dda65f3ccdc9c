package com.didi.mait.sdk.http;

import java.io.File;

public interface DownloadListener {
    void onStart();

    void onProgress(float progress);

    void onSuccess(File file);

    void onFailed(Exception e);
}
