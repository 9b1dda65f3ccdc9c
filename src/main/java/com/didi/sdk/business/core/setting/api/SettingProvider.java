package com.didi.sdk.business.core.setting.api;

import android.content.Context;

import com.didichuxing.foundation.service.annotation.ServiceInterface;

@ServiceInterface
public interface SettingProvider {

    void openSettings(Context context);
}
