package com.didi.sdk.business.api;

import android.content.Context;

import com.didi.sdk.foundation.passport.hundredtwentyzbpvfm.DriverInfo;
import com.didi.sdk.foundation.passport.hundredtwentyzbpvfm.ImConfig;
import com.didi.unifylogin.store.LoginStore;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The driver's account as the login saved it: the login's phone, uid and ticket (LoginStore), the driver API's
 * driver (ImConfig, DriverInfo); empty strings while nobody is logged in. The passport tells it when a driver
 * logs in or out, and it tells its listeners.
 */
public final class DriverInfoService implements DriverInfoServiceProvider {
    public static final String ACCESS_STATE_KEY = "access_state";
    private static final DriverInfoService INSTANCE = new DriverInfoService();
    private final List<LoginStateChangedListener> listeners = new CopyOnWriteArrayList<>();

    public static DriverInfoService getInstance() {
        return INSTANCE;
    }

    private Context context() {
        return ContextProviderService.getInstance().getAppContext();
    }

    @Override
    public boolean isLogin() {
        return LoginStore.getInstance().isLoggedIn();
    }

    @Override
    public String getPhone() {
        return LoginStore.getInstance().getCell();
    }

    @Override
    public String getUid() {
        return LoginStore.getInstance().getUid();
    }

    @Override
    public String getToken() {
        return LoginStore.getInstance().getToken();
    }

    public String ticket() {
        return getToken();
    }

    @Override
    public String getDriverId() {
        return isLogin() ? ImConfig.getInstance(context()).getDriverIdString() : "";
    }

    @Override
    public String getCarLevel() {
        return DriverInfo.getInstance(context()).getCarType();
    }

    @Override
    public String getRegisteredCity() {
        return DriverInfo.getInstance(context()).getString(DriverInfo.driverCityIdKey, "");
    }

    @Override
    public AccessState getAccessState() {
        return new AccessState(isLogin() ? DriverInfo.getInstance(context()).getInt(ACCESS_STATE_KEY, AccessState.NONE)
                : AccessState.NONE);
    }

    @Override
    public void addLoginStateChangedListener(LoginStateChangedListener listener) {
        listeners.add(listener);
    }

    public void removeLoginStateChangedListener(LoginStateChangedListener listener) {
        listeners.remove(listener);
    }

    public void dispatchLoginState(boolean isLogin) {
        for (LoginStateChangedListener listener : listeners) {
            listener.onLoginStateChanged(isLogin);
        }
    }

    /** The driver's login ticket. */
    public String getTicket() {
        return getToken();
    }
}
