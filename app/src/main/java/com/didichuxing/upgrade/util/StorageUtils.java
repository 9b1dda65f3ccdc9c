package com.didichuxing.upgrade.util;

import android.os.Environment;

public final class StorageUtils {
    private StorageUtils() {
    }

    /** Whether the data partition has room for size bytes. */
    public static boolean hasEnoughSpace(long size) {
        return Environment.getDataDirectory().getUsableSpace() > size;
    }
}
