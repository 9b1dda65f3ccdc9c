package com.didi.sdk.foundation.passport;

import android.app.Application;
import android.content.Context;

import com.didi.onekeylogin.OneKeyAliLoginHelper;
import com.didi.sdk.business.api.AbstractApplicationLifecycleListener;
import com.didi.sdk.business.api.AppLifecycle;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.business.api.DriverInfoService;
import com.didi.sdk.business.api.H5Router;
import com.didi.sdk.business.api.LogService;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.foundation.passport.api.LoginRelativeBiz;
import com.didi.sdk.foundation.passport.hundredtwentyzbpvfm.DriverInfo;
import com.didi.sdk.foundation.passport.hundredtwentyzbpvfm.ImConfig;
import com.didi.sdk.foundation.passport.model.LoginResponse;
import com.didi.sdk.foundation.passport.model.NCheckIdStatusResponse;
import com.didi.sdk.foundation.passport.sdk.login.DriverLoginSdk;
import com.didi.sdk.foundation.passport.util.PassportTrackUtil;
import com.didi.unifylogin.api.UnifyLoginApi;
import com.didi.unifylogin.base.util.HuaweiChannelHelper;
import com.didi.unifylogin.listener.LoginListeners;
import com.peltelin.driver.R;

/**
 * The driver passport: sets the login up at the start (channel, one-key login, listeners); when a login ends it
 * checks the ID card of the account and logs the driver in on the driver API, saves the driver (DriverInfo,
 * ImConfig) and tells DriverInfoService; a login the driver API refuses is logged out again.
 */
public final class PassportService extends AbstractApplicationLifecycleListener {
    public static final PassportService instance = new PassportService();
    private boolean started;

    public LogService getLogger() {
        return LogService.getInstance();
    }

    public ContextProviderService getAppProvider() {
        return ContextProviderService.getInstance();
    }

    @Override
    public void onCreate(AppLifecycle appLifecycle) {
        instance.init(appLifecycle.getApplication());
    }

    private synchronized void init(Application app) {
        if (started) {
            return;
        }
        started = true;
        HuaweiChannelHelper.init(app);
        UnifyLoginApi.getConfigApi().setOneKeyLogin(new OneKeyAliLoginHelper(app, app.getString(R.string.AKEY_LOGIN_SECRET)));
        DriverLoginSdk.addLoginListener(new LoginListeners.LoginListener() {
            @Override
            public void onSuccess(android.app.Activity activity, String token) {
                loginDriver(token);
            }

            @Override
            public void onCancel() {
            }
        });
        UnifyLoginApi.getFunctionApi().addLoginOutListener(() -> {
            Context context = getAppProvider().getAppContext();
            DriverInfo.getInstance(context).clearInfo();
            ImConfig.getInstance(context).clear();
            PassportTrackUtil.trackLogoutSucceedEvent();
            DriverInfoService.getInstance().dispatchLoginState(false);
        });
    }

    void loginDriver(String ticket) {
        LoginRelativeBiz biz = new LoginRelativeBiz();
        biz.doCheckIdCardStatus(ticket, new NetRequestCallback<NCheckIdStatusResponse>() {
            @Override
            public void onReceiveResponse(String requestId, NCheckIdStatusResponse value) {
                if (value.errno == LoginRelativeBiz.ERRNO_JUMP_WEB && value.data != null) {
                    H5Router.getInstance().openUrl(getAppProvider().getAppContext(), value.data.url);
                    refuse(ticket, "the ID card is verified on the web page");
                } else if (value.errno != 0 || value.data == null
                        || value.data.status != NCheckIdStatusResponse.STATUS_VERIFIED) {
                    refuse(ticket, "ID card status " + value.errno + " " + value.errmsg);
                } else {
                    biz.doLoginByTicket(ticket, null, new NetRequestCallback<LoginResponse>() {
                        @Override
                        public void onReceiveResponse(String requestId, LoginResponse value) {
                            if (value.errno != 0 || value.data == null) {
                                refuse(ticket, "driver login " + value.errno + " " + value.errmsg);
                            } else if (ticket.equals(DriverInfoService.getInstance().getToken())) {
                                save(value.data);
                                DriverInfoService.getInstance().dispatchLoginState(true);
                            }
                        }

                        @Override
                        public void onReceiveError(String requestId, BaseNetResponse response) {
                            refuse(ticket, "driver login: " + response.errmsg);
                        }
                    });
                }
            }

            @Override
            public void onReceiveError(String requestId, BaseNetResponse response) {
                refuse(ticket, "ID card status: " + response.errmsg);
            }
        });
    }

    /** Logs the login of the ticket out, unless another login has taken its place meanwhile. */
    private void refuse(String ticket, String why) {
        getLogger().error("PassportService", "the driver is not logged in: " + why);
        if (ticket.equals(DriverInfoService.getInstance().getToken())) {
            DriverLoginSdk.logout(getAppProvider().getAppContext());
        }
    }

    private void save(LoginResponse.Data data) {
        Context context = getAppProvider().getAppContext();
        ImConfig imConfig = ImConfig.getInstance(context);
        imConfig.putString("driver_phone", data.phone);
        imConfig.putString("new_driver_id", data.driver_id);
        DriverInfo driverInfo = DriverInfo.getInstance(context);
        driverInfo.clearInfo();
        driverInfo.putString(DriverInfo.carTypeKey, data.car_type);
        driverInfo.putInt(DriverInfo.driverRoleKey, data.driver_role);
        driverInfo.putString(DriverInfo.driverNameKey, data.name);
        driverInfo.putString(DriverInfo.driverCityIdKey, data.city_id);
        driverInfo.putString(DriverInfo.driverCityNameKey, data.city_name);
        driverInfo.putInt(DriverInfoService.ACCESS_STATE_KEY, data.access_state);
    }
}
