/*
 * Replacement for the outside download library (com.didichuxing.download.core): downloads over OkHttp into the
 * app's cache, with progress and the result on the downloading thread.
 */
package com.didichuxing.download.core;

import com.didi.sdk.business.api.RequestEnvService;
import com.didichuxing.download.core.base.BaseDownloadTask;
import com.didichuxing.download.core.base.StorageManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class BaseDownloader {
    /** The error code of a failed transfer. */
    public static final int ERROR_NETWORK = 1;
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final File dir;
    private volatile Call call;

    BaseDownloader(StorageManager storage, File dir) {
        this.dir = dir;
        storage.dir = dir;
    }

    public void start(BaseDownloadTask task) {
        new Thread(() -> download(task), "downloader").start();
    }

    public void stop() {
        Call running = call;
        if (running != null) {
            running.cancel();
        }
    }

    private void download(BaseDownloadTask task) {
        task.listener.onStart();
        String url = RequestEnvService.getInstance().resolveUrl(task.url);
        File file = new File(dir, url.substring(url.lastIndexOf('/') + 1));
        call = CLIENT.newCall(new Request.Builder().url(url).build());
        try (Response response = call.execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            long total = response.body().contentLength();
            long read = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    read += n;
                    if (total > 0) {
                        task.listener.onProgress((int) (read * task.maxProgress / total));
                    }
                }
            }
        } catch (IOException e) {
            task.listener.onError(e, ERROR_NETWORK);
            return;
        }
        task.listener.onComplete(file);
    }
}
