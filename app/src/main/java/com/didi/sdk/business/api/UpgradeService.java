package com.didi.sdk.business.api;

import android.content.Context;

import com.didi.sdk.business.api.upgrade.UpgradeConfig;
import com.didichuxing.upgrade.hundredtwentycxeegmgmh.ApkDownloadManager;
import com.didichuxing.upgrade.hundredtwentycxeegmgmh.DownloadListener;
import com.didichuxing.upgrade.model.UpgradeInfo;

/**
 * The app's upgrade: set up with its config, it downloads an upgrade's package, checks it and hands it to the
 * installer.
 */
public final class UpgradeService {
    private static final UpgradeService INSTANCE = new UpgradeService();
    private UpgradeConfig config;

    public static UpgradeService getInstance() {
        return INSTANCE;
    }

    public void init(UpgradeConfig config) {
        this.config = config;
    }

    public UpgradeConfig getConfig() {
        return config;
    }

    public void download(Context context, UpgradeInfo upgradeInfo, DownloadListener listener) {
        ApkDownloadManager.getInstance().start(context, upgradeInfo, listener);
    }
}
