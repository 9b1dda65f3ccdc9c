package com.didi.unifylogin.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.didi.sdk.business.api.ContextProviderService;
import com.didi.unifylogin.base.model.FragmentMessenger;
import com.didi.unifylogin.base.net.pojo.response.BaseLoginSuccessResponse;

/** The signed-in account (ticket, uid, cell, login type), kept across starts. */
public class LoginStore {
    private static final LoginStore INSTANCE = new LoginStore();
    private static final String TOKEN = "token";
    private static final String UID = "uid";
    private static final String CELL = "cell";
    private static final String LOGIN_TYPE = "login_type";

    public static LoginStore getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return ContextProviderService.getInstance().getAppContext()
                .getSharedPreferences("unify_login_store", Context.MODE_PRIVATE);
    }

    public void saveLoginResponse(BaseLoginSuccessResponse response, FragmentMessenger messenger) {
        String cell = !TextUtils.isEmpty(response.cell) ? response.cell : messenger != null ? messenger.getCell() : null;
        prefs().edit().putString(TOKEN, response.ticket).putString(UID, response.uid).putString(CELL, cell)
                
                .putInt(LOGIN_TYPE, response.loginType).apply();
    }

    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(getToken());
    }

    public String getToken() {
        return prefs().getString(TOKEN, "");
    }

    public String getUid() {
        return prefs().getString(UID, "");
    }

    public String getCell() {
        return prefs().getString(CELL, "");
    }

    public void setPhone(String phone) {
        prefs().edit().putString(CELL, phone).apply();
    }

    public int getLoginType() {
        return prefs().getInt(LOGIN_TYPE, 0);
    }

    public boolean isLoginType(int loginType) {
        return isLoggedIn() && getLoginType() == loginType;
    }

    /** Signs out: the ticket, uid and login type go, the cell stays for the next login. */
    public void resetLoginState() {
        prefs().edit().remove(TOKEN).remove(UID).remove(LOGIN_TYPE).apply();
    }

    public void clear() {
        prefs().edit().clear().apply();
    }
}
