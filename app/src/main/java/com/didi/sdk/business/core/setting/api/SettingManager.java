/*
 * Forwards settings requests to the SettingProvider implementation that ServiceFactory finds,
 * through a process-wide singleton created on the first getInstance call.
 */
package com.didi.sdk.business.core.setting.api;

import android.content.Context;

import com.didichuxing.foundation.service.ServiceFactory;

public final class SettingManager implements SettingProvider {

    /**
     * Looked up once per singleton and may be null, so openSettings silently does nothing when no
     * provider is found.
     */
    private final SettingProvider delegate = ServiceFactory.createService(SettingProvider.class).getService();

    private SettingManager() {
    }

    public static final SettingManager getInstance() {
        return SingletonHolder.instance;
    }

    @Override
    public final void openSettings(Context context) {
        if (delegate != null) {
            delegate.openSettings(context);
        }
    }

    private static final class SingletonHolder {
        static final SettingManager instance = new SettingManager();
    }
}
