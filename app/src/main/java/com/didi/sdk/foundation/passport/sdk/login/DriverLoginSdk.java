package com.didi.sdk.foundation.passport.sdk.login;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.didi.sdk.foundation.passport.PassportService;
import com.didi.unifylogin.api.UnifyLoginApi;
import com.didi.unifylogin.entrance.OneLoginActivity;
import com.didi.unifylogin.listener.LoginListeners;
import com.didi.unifylogin.utils.LoginDataUtils;

/**
 * Encapsulates based unify-login sdk api for driver.
 *
 * @see #resetLoginState()
 * @see #getLoginType()
 * @see #isLoggedIn()
 * @see #setPhone(String)
 * @see #clearLoginData()
 * @see #getLoginActivityName()
 * @see #updatePhoneNumber(Context, SuccessCallback)
 * @see #updatePassword(Context, SuccessCallback)
 * @see #setLoginConfig(String)
 * @see #startLoginActivity(Context)
 * @see #startLogin(Context)
 * @see #addLoginListener(LoginListeners.LoginListener)
 * @see #logout(Context)
 * @see #checkLoginType(int)
 * @see #startLoginFlow(Context, int)
 * @see SuccessCallback
 */
public class DriverLoginSdk {


    /**
     * Starts to login activity
     *
     * @param context context
     */
    public static void startLoginActivity(Context context) {
        try {
            UnifyLoginApi.getActionApi().startLoginActivity(resolveContext(context));
        } catch (SecurityException e) {
            // UnifyLogin throws: "Not allowed to start new login activity"
            PassportService.instance.getLogger().error("java.lang.SecurityException: Not allowed to start new login activity!");
        }

    }

    /**
     * Starts login.
     *
     * @param context context
     * @see #startLoginActivity(Context)
     */
    public static void startLogin(Context context) {
        UnifyLoginApi.getActionApi().startLogin(resolveContext(context));
    }

    /**
     * Resets login status
     */
    public static void resetLoginState() {
        com.didi.unifylogin.store.LoginStore.getInstance().resetLoginState();
    }

    /**
     * Gets login type
     *
     * @return login type
     */
    public static int getLoginType() {
        return UnifyLoginApi.getStoreApi().getLoginType();
    }

    /**
     * Whether current account has been logged or not.
     *
     * @return true - logged in; false - not logged in
     */
    public static boolean isLoggedIn() {
        return UnifyLoginApi.getStoreApi().isLoggedIn();
    }

    /**
     * Sets phone number to SDK for unify login.
     *
     * @param phone phone number
     */
    public static void setPhone(String phone) {
        try {
            UnifyLoginApi.getStoreApi().setPhone(phone);
        } catch (Exception e) {
            PassportService.instance.getLogger()
                    .info("handleRegisterFromPassenger set phone fail, phone:" + phone);
        }
    }

    /**
     * Clears login data.
     */
    public static void clearLoginData() {
        LoginDataUtils.clear();
    }

    /**
     * Gets the login activity name.
     *
     * @return the login activity name
     */
    public static String getLoginActivityName() {
        return OneLoginActivity.class.getName();
    }

    /**
     * Updates phone number.
     *
     * @param context         context
     * @param successCallback callback when request succeeds.
     */
    public static void updatePhoneNumber(Context context, final SuccessCallback successCallback) {
        PassportService.instance.getLogger().info("start update phone number!");
        UnifyLoginApi.getActionApi().updatePhone(resolveContext(context), new LoginListeners.UpdatePhoneListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onSuccess(Activity activity) {
                PassportService.instance.getLogger().info("driver login sdk update phone number success!");
                if (null != successCallback) {
                    successCallback.onSuccess(activity);
                }
            }
        });
    }

    /**
     * Updates password.
     *
     * @param context         context
     * @param successCallback callback when request succeeds.
     */
    public static void updatePassword(Context context, final SuccessCallback successCallback) {
        PassportService.instance.getLogger().info("start update password!");
        UnifyLoginApi.getActionApi().updatePassword(resolveContext(context), new LoginListeners.UpdatePasswordListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onSuccess(Activity activity) {
                PassportService.instance.getLogger().info("driver login sdk update password success!");
                if (null != successCallback) {
                    successCallback.onSuccess(activity);
                }
            }
        });
    }

    /**
     * Passes the value to the unify login config; empty values are ignored.
     *
     * @param config config value
     */
    public static void setLoginConfig(String config) {
        if (!TextUtils.isEmpty(config)) {
            UnifyLoginApi.getConfigApi().setConfig(config);
        }
    }

    /**
     * Adds the listener, for receiving login notifications.
     *
     * @param listener listener to be added
     */
    public static void addLoginListener(LoginListeners.LoginListener listener) {
        UnifyLoginApi.getFunctionApi().addLoginListener(listener);
    }

    /**
     * Logs out.
     *
     * @param context context
     */
    public static void logout(Context context) {
        UnifyLoginApi.getFunctionApi().logout(context);
    }

    /**
     * Whether current login type is provided loginType or not.
     *
     * @param loginType login type that will be checked
     * @return true - is the login type; false - is NOT the login type
     */
    public static boolean checkLoginType(int loginType) {
        return UnifyLoginApi.getStoreApi().isLoginType(loginType);
    }

    /**
     * Starts the given login flow.
     *
     * @param context   context
     * @param loginFlow login flow
     */
    public static void startLoginFlow(Context context, int loginFlow) {
        UnifyLoginApi.getActionApi().startLoginFlow(context, loginFlow);
    }

    private static Context resolveContext(Context rawContext) {
        return rawContext != null ? rawContext
                : PassportService.instance.getAppProvider().getContext();
    }

    /**
     * When update password / modifying phone-number is succeed, this callback is invoked.
     */
    public interface SuccessCallback {
        /**
         * Invoked when request successes.
         *
         * @param activity current activity
         */
        void onSuccess(Activity activity);
    }
}
