package com.weltetor.speech.download;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches a speech resource file into a directory on a worker thread; the file counts only when its MD5 matches
 * the checksum given (an empty checksum is not checked). The file is written aside and renamed when whole.
 */
public final class Downloader {
    private static volatile Downloader instance;

    private final OkHttpClient client = new OkHttpClient();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private Downloader() {
    }

    public static Downloader getInstance(Context context) {
        if (instance == null) {
            synchronized (Downloader.class) {
                if (instance == null) {
                    instance = new Downloader();
                }
            }
        }
        return instance;
    }

    public void download(String url, File dir, String fileName, String checksum, DownloadCallback callback) {
        executor.execute(() -> {
            File file = new File(dir, fileName);
            File temp = new File(dir, fileName + ".tmp");
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    fail(callback, "http " + response.code());
                    return;
                }
                dir.mkdirs();
                MessageDigest md5 = MessageDigest.getInstance("MD5");
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(temp)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                        md5.update(buffer, 0, n);
                    }
                }
                StringBuilder hex = new StringBuilder();
                for (byte b : md5.digest()) {
                    hex.append(String.format(Locale.US, "%02x", b));
                }
                if (checksum != null && !checksum.isEmpty() && !checksum.equalsIgnoreCase(hex.toString())) {
                    temp.delete();
                    fail(callback, "checksum mismatch: " + hex);
                    return;
                }
                if (!temp.renameTo(file)) {
                    temp.delete();
                    fail(callback, "cannot write " + file);
                    return;
                }
                if (callback != null) {
                    callback.onSuccess(file);
                }
            } catch (Exception e) {
                temp.delete();
                fail(callback, String.valueOf(e));
            }
        });
    }

    private static void fail(DownloadCallback callback, String error) {
        if (callback != null) {
            callback.onFailure(error);
        }
    }
}
