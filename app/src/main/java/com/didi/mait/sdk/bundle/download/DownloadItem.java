package com.didi.mait.sdk.bundle.download;

import com.didi.mait.sdk.http.DownloadListener;
import com.didi.mait.sdk.http.HttpClient;
import com.didi.sdk.tools.utils.Schedulers;

import java.io.File;

/**
 * One file of a download group: its url and where it goes.
 */
public class DownloadItem {
    private final String url;
    private final File file;
    private DownloadListener listener;

    public DownloadItem(String url, File file) {
        this.url = url;
        this.file = file;
    }

    void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    void start() {
        Schedulers.executeOnDiskIO(() -> HttpClient.download(url, file, listener));
    }
}
