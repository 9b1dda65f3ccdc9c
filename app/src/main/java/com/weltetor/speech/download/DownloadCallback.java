package com.weltetor.speech.download;

import java.io.File;

/** What a speech resource download tells its caller, on the download's thread. */
public interface DownloadCallback {

    void onSuccess(File file);

    void onFailure(String error);
}
