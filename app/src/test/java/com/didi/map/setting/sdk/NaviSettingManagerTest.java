package com.didi.map.setting.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CompoundButton;

import com.didi.map.setting.sdk.R;
import com.didi.sdk.business.api.KVStorageConfig;
import com.didi.sdk.business.api.KVStorageService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NaviSettingManagerTest {
    @Test
    public void openSettingShowsTheSettingsWhoseVoiceSwitchIsKept() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        KVStorageService.getInstance().init(new KVStorageConfig.Builder().setApplication(home.getApplication())
                .setStorageMode(2).build());
        NaviSettingManager.getInstance(home).openSetting(home, 2);
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(NaviSettingActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(2, opened.getIntExtra(NaviSettingActivity.EXTRA_SCENE, 0));

        NaviSettingActivity settings = Robolectric.buildActivity(NaviSettingActivity.class, opened).setup().get();
        ((CompoundButton) settings.findViewById(R.id.navi_setting_voice)).setChecked(false);
        assertFalse(NaviSettingManager.getInstance(settings).isVoiceEnabled());
    }
}
