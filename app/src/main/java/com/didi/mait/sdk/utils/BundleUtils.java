package com.didi.mait.sdk.utils;

import com.didi.mait.sdk.bean.BundleConfig;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;

public final class BundleUtils {
    private static final String TAG = "BundleUtils";

    private BundleUtils() {
    }

    /** The config.json of a bundle folder, or null when it is missing or unreadable. */
    public static BundleConfig readConfig(String dir) {
        try (Reader reader = new FileReader(new File(dir, "config.json"))) {
            BundleConfig config = new Gson().fromJson(reader, BundleConfig.class);
            return config != null && config.modules != null ? config : null;
        } catch (IOException | RuntimeException e) {
            LogUtil.d(TAG, "readConfig failed: " + e);
            return null;
        }
    }

    /** Whether every module that is not downloaded later stands installed under dstDir. */
    public static boolean checkModules(BundleConfig config, String dstDir) {
        for (BundleConfig.Module module : config.modules) {
            if (module.lazy_download != 1 && !isModuleInstalled(dstDir, module.moduleName, module.version)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isModuleInstalled(String dstDir, String moduleName, String version) {
        return new File(dstDir + "/" + moduleName + "/" + version, ".SUCCESS").exists();
    }
}
