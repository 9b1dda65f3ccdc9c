/*
 * Plain stand-in for the carrier one-key gateway SDK (com.mobile.auth.gatewayauth) and its gateway: the gateway
 * knows the number of the SIM the request comes through; here that is the device's own line number (Robolectric's
 * TelephonyManager). No SIM, no number or no SDK key: no phone and no token. The token names the number to the
 * sign-in stand-in (standin.Passport), which alone turns it into a login.
 */
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;

import com.mobile.auth.gatewayauth.model.LoginPhoneInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneNumberAuthHelper {
    public static final String CODE_SUCCESS = "600000";
    public static final String CODE_NO_SIM = "600007";
    public static final String CODE_KEY_INVALID = "600017";

    private final Context context;
    private final Reporter reporter = new Reporter();
    private String authSdkInfo;

    private PhoneNumberAuthHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static PhoneNumberAuthHelper getInstance(Context context) {
        return new PhoneNumberAuthHelper(context);
    }

    public void setAuthSDKInfo(String info) {
        authSdkInfo = info;
    }

    public Reporter getReporter() {
        return reporter;
    }

    public boolean checkEnvAvailable() {
        return !TextUtils.isEmpty(authSdkInfo) && !TextUtils.isEmpty(simNumber());
    }

    public void getLoginMaskPhone(int timeoutMs, OnLoginPhoneListener listener) {
        String number = simNumber();
        if (TextUtils.isEmpty(number)) {
            listener.onGetFailed(result(CODE_NO_SIM, "no SIM number", null));
        } else if (TextUtils.isEmpty(authSdkInfo)) {
            listener.onGetFailed(result(CODE_KEY_INVALID, "the SDK key is not set", null));
        } else {
            String masked = number.length() < 7 ? number
                    : number.substring(0, 3) + "****" + number.substring(number.length() - 4);
            listener.onGetLoginPhone(new LoginPhoneInfo(masked, vendor()));
        }
    }

    public void getLoginToken(int timeoutMs, TokenResultListener listener) {
        String number = simNumber();
        if (TextUtils.isEmpty(number)) {
            listener.onTokenFailed(result(CODE_NO_SIM, "no SIM number", null));
        } else if (TextUtils.isEmpty(authSdkInfo)) {
            listener.onTokenFailed(result(CODE_KEY_INVALID, "the SDK key is not set", null));
        } else {
            String token = "gw." + Base64.encodeToString(number.getBytes(), Base64.NO_WRAP | Base64.URL_SAFE);
            listener.onTokenSuccess(result(CODE_SUCCESS, "ok", token));
        }
    }

    private String simNumber() {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            return tm == null || tm.getSimState() != TelephonyManager.SIM_STATE_READY ? null : tm.getLine1Number();
        } catch (SecurityException e) {
            return null;
        }
    }

    private String vendor() {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String op = tm.getSimOperator();
        if (op == null) {
            return "";
        }
        switch (op) {
            case "46001": case "46006": case "46009":
                return "CUCC";
            case "46003": case "46005": case "46011":
                return "CTCC";
            default:
                return "CMCC";
        }
    }

    private static String result(String code, String msg, String token) {
        try {
            return new JSONObject().put("code", code).put("msg", msg).putOpt("token", token).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static class Reporter {
        public void setLoggerEnable(boolean enable) {
        }
    }
}
