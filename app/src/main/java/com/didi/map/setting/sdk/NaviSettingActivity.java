package com.didi.map.setting.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CompoundButton;

import com.didi.map.setting.sdk.R;

/** The navigation settings screen: the voice broadcast switch. */
public class NaviSettingActivity extends Activity {
    public static final String EXTRA_SCENE = "scene";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.navi_setting_activity);
        NaviSettingManager settings = NaviSettingManager.getInstance(this);
        CompoundButton voice = findViewById(R.id.navi_setting_voice);
        voice.setChecked(settings.isVoiceEnabled());
        voice.setOnCheckedChangeListener((button, checked) -> settings.setVoiceEnabled(checked));
    }
}
