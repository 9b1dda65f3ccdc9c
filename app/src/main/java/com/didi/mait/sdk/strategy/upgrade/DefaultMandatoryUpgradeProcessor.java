/*
 * Handles a forced upgrade after install by restarting the app through AppRelauncher with the Mait
 * context. It first reports the relaunch only when the upgrade type is 1, and it always returns
 * true.
 */
package com.didi.mait.sdk.strategy.upgrade;

import com.didi.mait.sdk.Mait;
import com.didi.mait.sdk.report.StatReporter;
import com.didi.mait.sdk.util.AppRelauncher;
import com.didi.mait.sdk.utils.LogUtil;

public class DefaultMandatoryUpgradeProcessor implements UpgradeProcessor {

    private static final String TAG = "DefaultMandatoryUpgradeProcessor";

    @Override
    public boolean processUpgrade(String upgradeTipMessage, int upgradeType) {
        if (upgradeType == 1) {
            // 上报本次重启
            StatReporter.reportRelaunch(upgradeTipMessage);
        }
        LogUtil.d(TAG, "** install finish, need force upgrade, relaunch App!!!");
        // 重启应用
        AppRelauncher.relaunch(Mait.getContext());
        return true;
    }
}
