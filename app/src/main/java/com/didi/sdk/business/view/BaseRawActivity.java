package com.didi.sdk.business.view;

import androidx.appcompat.app.AppCompatActivity;

import com.didi.sdk.business.view.titlebar.TitleBarStyle;

/** The SDK's base activity; the app sets the title bar style its pages take (TitleBarStyle KF or HH). */
public abstract class BaseRawActivity extends AppCompatActivity {
    private static int mode = TitleBarStyle.KF;

    public static void setMode(@TitleBarStyle int mode) {
        BaseRawActivity.mode = mode;
    }

    public static int getMode() {
        return mode;
    }
}
