package com.didi.mait.sdk.hundredtwentymlftd;

import com.didi.mait.sdk.bean.BundleConfig;
import com.didi.mait.sdk.bean.ModuleInfo;
import com.didi.mait.sdk.utils.BundleUtils;
import com.didi.mait.sdk.utils.FileUtils;
import com.didi.sdk.tools.utils.Schedulers;

import java.io.File;

/**
 * One module install on the disk pool: it reports its start, progress and result to its callback (a bundle without
 * config.json, or whose config does not hold the module, fails with its own code); a cancelled install does not run,
 * or, cancelled while it runs, leaves nothing installed.
 */
public class InstallTask {
    /** Why the install runs: the bundle shipped with the app, or one downloaded. */
    public enum Scene {
        LOCAL, REMOTE
    }

    private final BundleConfig.Module module;
    private final String srcDir;
    private final String dstDir;
    private InstallCallback callback;
    private volatile int state = InstallState.IDLE;
    private volatile boolean cancelled;

    InstallTask(BundleConfig.Module module, String srcDir, String dstDir, Scene scene, int policy,
                BundleConfig newLocContract) {
        this.module = module;
        this.srcDir = srcDir;
        this.dstDir = dstDir;
    }

    InstallTask setCallback(InstallCallback callback) {
        this.callback = callback;
        return this;
    }

    long getId() {
        return module.id;
    }

    int getState() {
        return state;
    }

    void start() {
        state = InstallState.DOING;
        Schedulers.executeOnDiskIO(() -> {
            report(() -> callback.onStart());
            BundleConfig config = BundleUtils.readConfig(srcDir);
            // what it fails with: no config.json, a config without the module, else the unzip
            int error = !new File(srcDir, "config.json").exists() ? ErrorCode.ERROR_CONFIG_MISSING
                    : !names(config) ? ErrorCode.ERROR_CONFIG_INVALID : ErrorCode.ERROR_EXTRACT_FAILED;
            BundleConfig installed = null;
            // installs run one at a time (Installer's lock): one cancelled while it waits does not run
            synchronized (Installer.class) {
                if (cancelled) {
                    return;
                }
                if (error == ErrorCode.ERROR_EXTRACT_FAILED) {
                    installed = Installer.install(srcDir, dstDir);
                    if (cancelled) {
                        // cancelled while it ran: what it put goes (its modules, and the config it copied)
                        for (BundleConfig.Module put : config.modules) {
                            String path = dstDir + "/" + put.moduleName + "/" + put.version;
                            if (put.lazy_download != 1 && Installer.isInsideDir(dstDir, path)) {
                                FileUtils.delete(path);
                            }
                        }
                        if (installed != null) {
                            FileUtils.delete(dstDir + "/config.json");
                        }
                        return;
                    }
                }
            }
            state = installed != null ? InstallState.DONE : InstallState.IDLE;
            report(() -> callback.onProgress(1f));
            if (installed != null) {
                String path = dstDir + "/" + module.moduleName + "/" + module.version;
                report(() -> callback.onSuccess(new ModuleInfo(module.moduleName, module.version, path)));
            } else {
                report(() -> callback.onError(error));
            }
        });
    }

    /** Whether the bundle's config holds this module in this version. */
    private boolean names(BundleConfig config) {
        if (config != null) {
            for (BundleConfig.Module named : config.modules) {
                if (module.moduleName.equals(named.moduleName) && module.version.equals(named.version)) {
                    return true;
                }
            }
        }
        return false;
    }

    void cancel() {
        report(() -> callback.onError(ErrorCode.ERROR_CANCELLED));
        cancelled = true;
        state = InstallState.IDLE;
    }

    private void report(Runnable call) {
        if (!cancelled && callback != null) {
            call.run();
        }
    }
}
