/*
 * Works with model files ending in ".bin" inside the app's private "dfalpha_models" directory.
 * getModelsJson maps each such file name to its digest, and private helpers rename the files to
 * and from a ".old" suffix, archive them or log the directory contents. Names starting with a dot
 * are not treated as model files.
 */
package com.didichuxing.diface.utils;

import android.content.Context;

import com.didichuxing.dfbasesdk.utils.LogUtils;
import com.didichuxing.diface.core.DiFaceFacade;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class ModelFiles {
    private ModelFiles() {}

    private static boolean isBinFile(String fileName) {
        // Skips hidden files: ".x.bin" is rejected while "x.bin" is accepted.
        return !fileName.startsWith(".") && fileName.endsWith(".bin");
    }

    private static boolean isOldFile(String fileName) {
        return fileName.endsWith(".old");
    }

    private static boolean renameFiles(File[] files, boolean toOld) {
        if (files == null) {
            return false;
        }
        boolean result = true;
        for (File file : files) {
            String name = file.getName();
            if (toOld) {
                if (!isBinFile(name)) {
                    continue;
                }
                // Renaming is attempted for every matching file even after a failure. The result
                // is true only if all renames succeed, and false for a null array.
                result &= file.renameTo(new File(file.getParentFile(), name + ".old"));
            } else {
                if (!isOldFile(name)) {
                    continue;
                }
                // Dropping the last four characters strips ".old", so "face.bin.old" becomes
                // "face.bin".
                result &= file.renameTo(new File(file.getParentFile(), name.substring(0, name.length() - 4)));
            }
        }
        return result;
    }

    public static String getModelsJson() {
        // getDir creates the directory if it is missing.
        File modelDir = DiFaceFacade.getInstance().getAppContext().getDir("dfalpha_models", Context.MODE_PRIVATE);
        File[] files = modelDir.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String filename) {
                return isBinFile(filename);
            }
        });
        // listFiles returns null on an I/O error, and this path then returns an empty string
        // instead of JSON.
        if (files == null) {
            return "";
        }
        JSONObject json = new JSONObject();
        for (File file : files) {
            try {
                String content = FileDigestUtils.getDigest(file);
                json.put(file.getName(), content);
            } catch (JSONException e) {
               LogUtils.logException(e);
            }
        }
        return json.toString();
    }

    /**
     * Returns true whatever the files.
     */
    public static boolean canMove(File from, File to) {
        return true;
    }

    public static boolean canCopy(File from, File to) {
        return true;
    }

    private static void archiveBinFiles(File srcDir) {
        File[] files = srcDir.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String filename) {
                return isBinFile(filename);
            }
        });
        if (files != null) {
            ModelArchiver.archive(Arrays.asList(files));
        }
    }

    private static void logDirContents(File dir) {
       LogUtils.log("dir contents======" + Arrays.toString(dir.listFiles()));
    }
}
