/*
 * Stores the download arguments in fields, then hands them to the Downloader obtained for the
 * application context, passing the save path as a File. Any Throwable raised while starting the
 * download is printed and swallowed, and this method does not invoke the callback for it.
 */
package com.weltetor.speech;

import android.content.Context;

import com.weltetor.speech.download.DownloadCallback;
import com.weltetor.speech.download.Downloader;

import java.io.File;

public class SpeechDownloader {



    private Context context;
    private final String TAG = "SpeechDownload--->";
    private String url;
    private String savePath;
    private String checksum;
    private DownloadCallback callback;
    private String fileName;

    public SpeechDownloader(Context mContext) {
        // Holding only the application context keeps this object from retaining an Activity.
        this.context = mContext.getApplicationContext();
    }

    public void download(String url, String fileName, String savePath, String checksum, DownloadCallback callback) {
        this.callback = callback;
        this.url = url;
        this.savePath = savePath;
        this.checksum = checksum;
        this.fileName = fileName;
        try {
            Downloader.getInstance(context).download(this.url, new File(this.savePath), this.fileName, this.checksum, callback);
        }catch (Throwable t){
            t.printStackTrace();
        }

    }

}
