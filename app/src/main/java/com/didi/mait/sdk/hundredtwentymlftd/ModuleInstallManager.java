/*
 * Acts as the single entry point for starting, cancelling and querying module install tasks. The
 * install method checks its arguments, starts an InstallTask and records it under the task's
 * getId(). The cancel and getInstallState methods look tasks up by module.id, so they see a task
 * only under that key. The reported state prefers a running task, then the on-disk installed
 * check, and otherwise IDLE.
 */
package com.didi.mait.sdk.hundredtwentymlftd;

import android.text.TextUtils;

import com.didi.mait.sdk.bean.BundleConfig;
import com.didi.mait.sdk.hundredtwentyydejbexd.ResultCallback;
import com.didi.mait.sdk.utils.BundleUtils;
import com.didi.mait.sdk.utils.LogUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ModuleInstallManager {
    public static final String TAG = "ModuleInstallManager";
    /**
     * The field is volatile so that the double-checked creation in getInstance publishes a fully
     * built instance to other threads.
     */
    private static volatile ModuleInstallManager instance;

    private ModuleInstallManager() {
    }
    /* 维护所有的安装任务，用于状态管理 */
    private Map<Long, InstallTask> installTasks = new ConcurrentHashMap<>();
    public static ModuleInstallManager getInstance() {
        if (instance == null) {
            synchronized (ModuleInstallManager.class) {
                if (instance == null) {
                    instance = new ModuleInstallManager();
                }
            }
        }
        return instance;
    }
    public void install(BundleConfig.Module module, String srcDir, String dstDir, int policy,
                        BundleConfig newLocContract, InstallCallback callback) {
        // Delegates to the full overload with a null scene.
        install(module, srcDir, dstDir, null, policy, newLocContract, callback);
    }
    public void install(BundleConfig.Module module, String srcDir, String dstDir, InstallTask.Scene scene,
                        int policy, BundleConfig newLocContract, InstallCallback callback) {
        // A missing module, srcDir, dstDir or target config is rejected before any task exists,
        // with code -140. Without a callback, the call simply returns.
        if (module == null || TextUtils.isEmpty(srcDir) || TextUtils.isEmpty(dstDir) || newLocContract == null) {
            if (callback == null) {
                return;
            }
            // 参数无效
            callback.onError(-140);
            return;
        }
        InstallTask installTask = new InstallTask(module, srcDir, dstDir, scene, policy, newLocContract);
        installTask.setCallback(callback).start();
        installTasks.put(installTask.getId(), installTask);
    }
    public void cancel(BundleConfig.Module module) {
        if (module == null) {
            return;
        }
        // The entry is removed before cancelling, so a repeated cancel for the same module does
        // nothing.
        InstallTask installTask = installTasks.remove(module.id);
        if (installTask != null) {
            installTask.cancel();
        }
    }
    public void getInstallState(BundleConfig.Module module, String dstDir, ResultCallback<Integer> callback) {
        if (callback == null) {
            return;
        }
        // Invalid input is answered with IDLE instead of an error.
        if (module == null || TextUtils.isEmpty(dstDir)) {
            LogUtil.d(TAG, "getInstallState, InstallState.IDLE 0");
            callback.onResult(InstallState.IDLE);
        } else {
            InstallTask installTask = installTasks.get(module.id);
            // A recorded task counts only while it is DOING. In any other state, the answer falls
            // through to the disk check.
            if (installTask != null && installTask.getState() == InstallState.DOING) {
                LogUtil.d(TAG, "getInstallState, InstallState.DOING");
                callback.onResult(InstallState.DOING);
            } else if (BundleUtils.isModuleInstalled(dstDir, module.moduleName, module.version)) {
                LogUtil.d(TAG, "getInstallState, InstallState.DONE");
                callback.onResult(InstallState.DONE);
            } else {
                LogUtil.d(TAG, "getInstallState, InstallState.IDLE");
                callback.onResult(InstallState.IDLE);
            }
        }
    }
}
