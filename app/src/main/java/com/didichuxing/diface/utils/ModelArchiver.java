package com.didichuxing.diface.utils;

import java.io.File;
import java.util.List;

/** Puts model files aside, into the "archive" directory beside them. */
public final class ModelArchiver {
    private ModelArchiver() {
    }

    public static boolean archive(List<File> files) {
        boolean result = true;
        for (File file : files) {
            File dir = new File(file.getParentFile(), "archive");
            result &= (dir.isDirectory() || dir.mkdirs()) && file.renameTo(new File(dir, file.getName()));
        }
        return result;
    }
}
