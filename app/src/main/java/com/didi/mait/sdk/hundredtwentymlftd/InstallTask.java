package com.didi.mait.sdk.hundredtwentymlftd;

import com.didi.mait.sdk.bean.BundleConfig;
import com.didi.mait.sdk.bean.ModuleInfo;
import com.didi.sdk.tools.utils.Schedulers;

/**
 * One module install on the disk pool: it reports its start, progress and result to its callback, unless it
 * was cancelled first.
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
            BundleConfig installed = Installer.install(srcDir, dstDir);
            state = installed != null ? InstallState.DONE : InstallState.IDLE;
            report(() -> callback.onProgress(1f));
            if (installed != null) {
                String path = dstDir + "/" + module.moduleName + "/" + module.version;
                report(() -> callback.onSuccess(new ModuleInfo(module.moduleName, module.version, path)));
            } else {
                report(() -> callback.onError(ErrorCode.ERROR_EXTRACT_FAILED));
            }
        });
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
