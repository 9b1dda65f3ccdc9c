package com.didi.map.setting.sdk;

import android.content.Context;
import android.content.Intent;

import com.didi.sdk.business.api.KVStorageService;
import com.didi.sdk.business.api.KVStorageServiceProvider;

/** The driver's navigation settings: kept in the "navi_setting" storage, changed on NaviSettingActivity. */
public final class NaviSettingManager {
    public static final String STORAGE = "navi_setting";
    public static final String KEY_VOICE = "voice_enabled";
    private static NaviSettingManager instance;

    private NaviSettingManager() {
    }

    public static synchronized NaviSettingManager getInstance(Context context) {
        if (instance == null) {
            instance = new NaviSettingManager();
        }
        return instance;
    }

    /** Opens the settings screen for the scene (where it was opened from). */
    public void openSetting(Context context, int scene) {
        Intent intent = new Intent(context, NaviSettingActivity.class).putExtra(NaviSettingActivity.EXTRA_SCENE, scene);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public boolean isVoiceEnabled() {
        return storage().getBoolean(KEY_VOICE, true);
    }

    public void setVoiceEnabled(boolean enabled) {
        storage().putBoolean(KEY_VOICE, enabled);
    }

    private static KVStorageServiceProvider.Storage storage() {
        return KVStorageService.getInstance().getStorage(STORAGE);
    }
}
