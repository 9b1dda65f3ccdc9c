/*
 * Replacement for the outside download library (com.didichuxing.download.core): downloads over OkHttp into the
 * app's cache, with progress and the result on the downloading thread.
 */
package com.didichuxing.download.core.base;

import java.io.File;

public class StorageManager {
    private static final StorageManager INSTANCE = new StorageManager();
    public File dir;

    public static StorageManager getInstance() {
        return INSTANCE;
    }

    /** The file name gets in the download folder, or null before the downloader is built. */
    public File getDownloadFile(String name) {
        return dir == null ? null : new File(dir, name);
    }
}
