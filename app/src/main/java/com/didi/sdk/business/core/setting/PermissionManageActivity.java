package com.didi.sdk.business.core.setting;

import android.content.Context;

import com.didi.sdk.foundation.permission.PermissionManager;

/** The app's permissions: the system's settings page of the app. */
public class PermissionManageActivity {
    public static void start(Context context) {
        PermissionManager.gotoAppSettingPage(context, "");
    }
}
