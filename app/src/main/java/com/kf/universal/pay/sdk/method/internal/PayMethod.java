package com.kf.universal.pay.sdk.method.internal;

import android.content.Context;

import com.didi.sdk.business.api.DriverInfoService;
import com.didi.sdk.business.api.LogService;
import com.kf.universal.pay.sdk.method.model.PrepayInfo;

/** A pay channel of the cashier: it pays a prepay and answers through its callback. */
public abstract class PayMethod {
    protected final Context mContext;
    protected PayCallBack mCallBack;

    public PayMethod(Context context) {
        mContext = context;
    }

    public void setCallBack(PayCallBack callBack) {
        mCallBack = callBack;
    }

    public abstract int getChannelID();

    public abstract int getRequestCodeForSign();

    public abstract void dopay(PrepayInfo payParam);

    public abstract <T> boolean checkPaySupport(T payParam);

    public abstract <T> boolean checkDataValid(T payParam);

    /** The driver who pays. */
    protected PayUser getPayUser() {
        return new PayUser(DriverInfoService.getInstance().getUid());
    }

    /** Logs what the third-party channel answered (ThirdPayResult). */
    protected void notifyResult(int result) {
        LogService.getInstance().info("PayMethod", "channel " + getChannelID() + " answered " + result);
    }

    public interface PayCallBack {
        void onSuccess();

        void onFailure(int code, String msg);

        void onCancel();
    }

    public static class PayUser {
        public final String userId;

        public PayUser(String userId) {
            this.userId = userId;
        }
    }
}
