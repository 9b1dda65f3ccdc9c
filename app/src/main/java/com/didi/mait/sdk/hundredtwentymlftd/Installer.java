/*
 * Installs a staged bundle: it reads the config in srcDir, extracts each module that is not lazily
 * downloaded into dstDir/name/version, and accepts the bundle only if BundleUtils.checkModules
 * then passes. On acceptance the staged config.json is copied into dstDir. The staging directory
 * is deleted on every path. Both install and unzip are synchronized on the class, so they never
 * run at the same time.
 */
package com.didi.mait.sdk.hundredtwentymlftd;

import com.didi.mait.sdk.bean.BundleConfig;
import com.didi.mait.sdk.utils.BundleUtils;
import com.didi.mait.sdk.utils.FileUtils;
import com.didi.mait.sdk.utils.LogUtil;

import java.io.File;
import java.io.IOException;

import net.lingala.zip4j.ZipFile;

/**
 * 模块安装执行
 */
public class Installer {

    private static final String TAG = "Installer";

    /**
     * 执行模块安装
     *
     * @param srcDir 模块包的来源路径
     * @param dstDir 安装目标路径
     * @return 安装成功时返回新的配置，否则返回 null
     */
    static synchronized BundleConfig install(String srcDir, String dstDir) {
        LogUtil.d(TAG, "install, srcDir: " + srcDir + ", dstDir: " + dstDir);
        BundleConfig result = null;
        BundleConfig newConfig = BundleUtils.readConfig(srcDir);
        if (newConfig != null) {
            for (BundleConfig.Module module : newConfig.modules) {
                if (module.lazy_download == 1) {
                    // 非立即下载的模块暂时不解压
                    continue;
                }

                String zipPath = srcDir + "/" + module.moduleName + ".zip";
                String unzipPath = dstDir + "/" + module.moduleName + "/" + module.version;
                // Both paths are built from the module name. If either resolves outside its root,
                // the module is skipped and not extracted.
                if (!isInsideDir(srcDir, zipPath) || !isInsideDir(dstDir, unzipPath)) {
                    LogUtil.d(TAG, "install, invalid module path: " + module.moduleName);
                    continue;
                }
                unzip(zipPath, unzipPath);
            }
            // Success is decided here, for the whole destination, and not by the values that unzip
            // returns.
            if (BundleUtils.checkModules(newConfig, dstDir)) {
                FileUtils.copyFile(srcDir + "/config.json", dstDir + "/config.json");
                LogUtil.d(TAG, "install, success!");
                result = newConfig;
            }
        }
        // This also runs when the config is missing or the check fails, so a failed install leaves
        // nothing staged.
        FileUtils.delete(srcDir);
        return result;
    }

    /**
     * Compares canonical paths, with a separator added to the base. For base /a/b and path
     * /a/bc/x, the prefix is /a/b/, so the result is false. A path equal to the base also fails,
     * and an IOException counts as outside.
     */
    static boolean isInsideDir(String baseDir, String path) {
        try {
            String base = new File(baseDir).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 解压模块安装包
     *
     * @param zipPath  模块包zip路径
     * @param unzipDir 解压目录
     */
    static synchronized boolean unzip(String zipPath, String unzipDir) {
        File file = new File(zipPath);
        if (file.exists()) {
            // Old contents are cleared first, so stale files cannot remain in this version folder.
            FileUtils.delete(unzipDir);
            try {
                ZipFile zipFile = new ZipFile(zipPath);
                zipFile.extractAll(unzipDir);
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
            boolean success = false;
            try {
                // The marker is written only after a full extraction. A failed extraction returns
                // early and keeps the zip, while here the zip is deleted whether or not the marker
                // was created.
                new File(unzipDir, ".SUCCESS").createNewFile();
                success = true;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                FileUtils.delete(zipPath);
            }
            return success;
        }
        return false;
    }
}
