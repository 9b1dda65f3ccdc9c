package com.peltelin.driver.other.manager;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.didi.sdk.business.api.AbstractActivityLifecycleCallbacks;
import com.didi.sdk.business.api.ActivityService;
import com.didi.sdk.business.api.AppInfoService;
import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.peltelin.driver.other.upgrade.NAppUpdateResponse;
import com.peltelin.driver.other.upgrade.UpdateDialog;
import com.peltelin.driver.other.upgrade.UpdateRequest;

/** The app's "other" pieces: once the home shows, it checks for an update and offers it in the update dialog. */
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
                        && !info.mVersion.equals(AppInfoService.getInstance().getAppVersion())) {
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
        dialog.setSubmitButton(info.mUpdateBtn, v -> activity.startActivity(
                new Intent(Intent.ACTION_VIEW, Uri.parse(info.mUpdateurl))));
        if (info.mIsForce != 1) {
            dialog.setCancelButton(info.mIgnoreBtn, v -> dialog.dismissSafely());
        }
        dialog.showDialog(info.mIsForce != 1);
    }
}
