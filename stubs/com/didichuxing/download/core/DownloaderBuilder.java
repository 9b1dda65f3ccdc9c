/*
 * Replacement for the outside download library (com.didichuxing.download.core): downloads over OkHttp into the
 * app's cache, with progress and the result on the downloading thread.
 */
package com.didichuxing.download.core;

import android.content.Context;

import com.didichuxing.download.core.base.StorageManager;

import java.io.File;

public class DownloaderBuilder {
    private final Context context;

    public DownloaderBuilder(Context context) {
        this.context = context;
    }

    public BaseDownloader build() {
        File dir = new File(context.getCacheDir(), "download");
        dir.mkdirs();
        return new BaseDownloader(StorageManager.getInstance(), dir);
    }
}
