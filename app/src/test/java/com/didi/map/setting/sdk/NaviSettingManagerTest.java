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

import com.peltelin.driver.Pages;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NaviSettingManagerTest {
    @Rule
    public final Pages pages = Pages.INSTANCE;

    @Test
    public void openSettingShowsTheSettingsWhoseVoiceSwitchIsKept() {
        Activity home = Pages.start(Activity.class).get();
        KVStorageService.getInstance().init(new KVStorageConfig.Builder().setApplication(home.getApplication())
                .setStorageMode(2).build());
        NaviSettingManager.getInstance(home).openSetting(home, 2);
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(NaviSettingActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(2, opened.getIntExtra(NaviSettingActivity.EXTRA_SCENE, 0));

        NaviSettingActivity settings = Pages.start(NaviSettingActivity.class, opened).get();
        ((CompoundButton) settings.findViewById(R.id.navi_setting_voice)).setChecked(false);
        assertFalse(NaviSettingManager.getInstance(settings).isVoiceEnabled());
    }
}
