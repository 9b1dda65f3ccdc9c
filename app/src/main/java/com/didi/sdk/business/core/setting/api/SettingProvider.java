/*
 * Declares the settings entry point that SettingManager looks up through ServiceFactory.
 */
package com.didi.sdk.business.core.setting.api;

import android.content.Context;

import com.didichuxing.foundation.service.annotation.Service;

@Service
public interface SettingProvider {

    void openSettings(Context context);
}
