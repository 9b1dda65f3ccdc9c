/*
 * Plain stand-in for the third-party login library (com.didi.thirdpartylogin): the base of a one-key login.
 */
package com.didi.thirdpartylogin.base.onekey;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.didi.thirdpartylogin.base.LoginCallback;

public abstract class OneKeyLoginBase {
    public static final int LOGIN_TYPE_ONE_KEY = 4;

    protected final String appId;
    protected int iconRes;
    protected String loginText;
    protected boolean preFetch;
    protected volatile boolean isGettingPhone;
    protected OneKeyPhoneModel phoneModel;
    protected int loginType = LOGIN_TYPE_ONE_KEY;

    protected OneKeyLoginBase(String appId) {
        this.appId = appId;
    }

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    public abstract void login(Activity activity, LoginCallback callback);

    public abstract boolean isSupport();

    public abstract String getLoginText();

    public abstract void preGetPhoneInfo(OneKeyCallback callback);

    public abstract void getPhone(OneKeyCallback callback);

    public abstract boolean hasPhoneInfo();

    public abstract void setListener(OneKeyCallback listener);

    public abstract void clearListener();

    public abstract String getTag();

    public int getIconRes() {
        return iconRes;
    }

    protected void log(String info) {
        Log.i("OneKeyLogin", info);
    }
}
