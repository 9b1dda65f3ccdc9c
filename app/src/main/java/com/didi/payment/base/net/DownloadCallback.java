package com.didi.payment.base.net;

/** A download's progress (percent), its end, or its failure. */
public interface DownloadCallback {
    void onProgress(int progress);

    void onComplete();

    void onFailure();
}
