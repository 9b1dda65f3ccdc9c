/*
 * Replacement for the outside download library (com.didichuxing.download.core): downloads over OkHttp into the
 * app's cache, with progress and the result on the downloading thread.
 */
package com.didichuxing.download.core.base;

import java.io.File;

public interface DownloadCallback {
    void onStart();

    void onProgress(int progress);

    void onComplete(File file);

    void onError(Throwable throwable, int errorCode);
}
