package com.peltelin.driver.other.manager;

import android.app.Activity;

import com.didi.sdk.business.api.AbstractActivityLifecycleCallbacks;
import com.didi.sdk.business.api.ActivityService;
import com.didi.sdk.business.api.AppInfoService;
import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.business.api.ToastService;
import com.didi.sdk.business.api.UpgradeService;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didichuxing.upgrade.hundredtwentycxeegmgmh.DownloadListener;
import com.didichuxing.upgrade.model.UpgradeInfo;
import com.didichuxing.upgrade.model.UpgradeResponse;
import com.peltelin.driver.R;
import com.peltelin.driver.other.upgrade.NAppUpdateResponse;
import com.peltelin.driver.other.upgrade.UpdateDialog;
import com.peltelin.driver.other.upgrade.UpdateRequest;

import java.io.File;

/**
 * The app's "other" pieces: once the home shows, it checks for an update and offers a newer version in the update
 * dialog, whose Update downloads it (UpgradeService) with its progress, then hands it to the installer.
 */
public final class OtherManager {
    private static final OtherManager INSTANCE = new OtherManager();

    public static OtherManager getInstance() {
        return INSTANCE;
    }

    public void initialize() {
        ContextProviderService.getInstance().getApplication().registerActivityLifecycleCallbacks(
                new AbstractActivityLifecycleCallbacks() {
                    private boolean updateChecked;

                    @Override
                    public void onActivityResumed(Activity activity) {
                        if (!updateChecked && activity.getClass() == ActivityService.getInstance().getInnerLauncherPageClz()) {
                            updateChecked = true;
                            checkUpdate(activity);
                        }
                    }
                });
    }

    private void checkUpdate(final Activity activity) {
        new UpdateRequest().checkUpdate(activity.getPackageName(), new NetRequestCallback<NAppUpdateResponse>() {
            @Override
            public void onReceiveResponse(String requestId, NAppUpdateResponse response) {
                NAppUpdateResponse.UpdateInfo info = response == null ? null : response.mData;
                if (info != null && info.mVersion != null && !activity.isFinishing()
                        && isNewer(info.mVersion, AppInfoService.getInstance().getAppVersion())) {
                    showUpdate(activity, info);
                }
            }

            @Override
            public void onReceiveError(String requestId, BaseNetResponse response) {
            }
        });
    }

    private void showUpdate(final Activity activity, final NAppUpdateResponse.UpdateInfo info) {
        final UpdateDialog dialog = new UpdateDialog(activity);
        dialog.setTitle(info.mUpdateTitle);
        dialog.setMessage(info.mUpdateMsg);
        dialog.setSubmitButton(info.mUpdateBtn, v -> download(activity, dialog, info));
        if (info.mIsForce != 1) {
            dialog.setCancelButton(info.mIgnoreBtn, v -> dialog.dismissSafely());
        }
        dialog.showDialog(info.mIsForce != 1);
    }

    /** Downloads the full APK (checked against its MD5) with the dialog's progress; failed, the offer shows again. */
    private void download(final Activity activity, final UpdateDialog dialog, final NAppUpdateResponse.UpdateInfo info) {
        UpgradeInfo upgrade = new UpgradeInfo();
        upgrade.url = info.mUpdateurl;
        upgrade.fullPackage = true;
        upgrade.apkMd5 = info.mMd5;
        dialog.showProgress();
        UpgradeService.getInstance().download(activity, upgrade, new DownloadListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(int progress) {
                dialog.updateProgress(100, progress);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                onFail(errorCode);
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onPrepare() {
            }

            @Override
            public void onFail(int msg) {
                dialog.dismissSafely();
                ToastService.getInstance().showToast(activity.getString(R.string.hh_main_txt_upgrade_failed));
                if (!activity.isFinishing()) {
                    showUpdate(activity, info);
                }
            }

            @Override
            public void onSuccess(File file) {
                dialog.dismissSafely();
            }

            @Override
            public void onCheck(boolean allow, UpgradeResponse patch) {
            }

            @Override
            public void onCode(int code) {
            }
        });
    }

    /** Whether the version (dotted numbers) is above the app's. */
    private static boolean isNewer(String version, String appVersion) {
        String[] newer = version.split("\\.");
        String[] current = appVersion.split("\\.");
        for (int i = 0; i < Math.max(newer.length, current.length); i++) {
            int a = i < newer.length ? parse(newer[i]) : 0;
            int b = i < current.length ? parse(current[i]) : 0;
            if (a != b) {
                return a > b;
            }
        }
        return false;
    }

    private static int parse(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
