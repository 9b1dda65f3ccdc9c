/*
 * Turns path strings into File objects and reports whether they are existing directories or files
 * and how many bytes they hold. toFile gives null for a null or empty path, and the File-based
 * checks treat null as absent.
 */
package com.didi.hummerx.util.file;

import android.text.TextUtils;

import java.io.File;

public final class FileUtils {

    public static File toFile(String path) {
        return TextUtils.isEmpty(path) ? null : new File(path);
    }

    public static boolean isDirectoryPath(String path) {
        return isDirectory(toFile(path));
    }

    public static boolean isDirectory(File file) {
        return file != null && file.exists() && file.isDirectory();
    }

    public static boolean isFilePath(String path) {
        return isFile(toFile(path));
    }

    public static boolean isFile(File file) {
        return file != null && file.exists() && file.isFile();
    }

    public static long getFileSizeByPath(String path) {
        return getSize(toFile(path));
    }

    /**
     * Returns 0 for null and the summed length of all nested files for a directory. Anything else
     * goes to getFileSize, which returns -1 when no regular file exists at that path.
     */
    public static long getSize(File f) {
        if (f == null) {
            return 0;
        }
        if (f.isDirectory()) {
            return getDirectorySize(f);
        } else {
            return getFileSize(f);
        }
    }

    private static long getDirectorySize(File file) {
        if (!isDirectory(file)) {
            return 0;
        }

        long size = 0;
        // listFiles returns null for an unreadable directory, which then counts as 0 bytes.
        File[] files = file.listFiles();
        if (files != null && files.length > 0) {
            for (File f : files) {
                if (f.isDirectory()) {
                    size += getDirectorySize(f);
                } else {
                    size += f.length();
                }
            }
        }

        return size;
    }

    private static long getFileSize(File file) {
        if (!isFile(file)) {
            return -1;
        }

        return file.length();
    }
}
