/*
 * Runs face verification by handing every request to the shared FaceVerifyHelper singleton, which
 * setConfig must initialise with the config's context before any verification starts. A user
 * verification wraps the caller's callback: the result goes to the caller first, and then a
 * token-error result logs the account out through AccountService. A car verification wraps a
 * non-null callback in a plain forwarder and passes a null one through as null. canVerifyUser only
 * asks the helper whether the parameters are acceptable and starts nothing.
 */
package com.didi.sdk.foundation.face;

import android.os.Bundle;

import com.didi.sdk.business.api.AccountService;
import com.didi.sdk.business.api.FaceVerifyConfig;
import com.didi.sdk.business.api.FaceVerifyService;
import com.didi.sdk.business.api.LogService;
import com.didichuxing.foundation.service.annotation.ServiceProvider;

/**
 * Face verify service implement.
 */
@ServiceProvider(serviceClass = FaceVerifyService.class)
public class FaceVerifyServiceImpl implements FaceVerifyService {

    private static final String LOG_TAG = "FaceVerifyServiceImpl -> ";

    /**
     * Holds the last config passed to setConfig, or null before any call; getConfig returns it
     * unchanged.
     */
    private FaceVerifyConfig mConfig;

    @Override
    public void setConfig(FaceVerifyConfig config) {
        mConfig = config;

        // Runs on every setConfig call, so the helper is initialised again with each new config's
        // context.
        FaceVerifyHelper.INSTANCE.init(config.getContext());

    }

    @Override
    public FaceVerifyConfig getConfig() {
        return mConfig;
    }

    @Override
    public void verifyUser(FaceVerifyService.UserVerifyParam requestParam,
                          FaceVerifyService.UserVerifyCallback callback) {
        startUserFaceVerify(requestParam, callback);
    }

    @Override
    public void verifyCar(FaceVerifyService.CarVerifyParam requestParam,
                         FaceVerifyService.CarVerifyCallback callback) {
        startCarFaceVerify(requestParam, callback);
    }

    @Override
    public boolean canVerifyUser(FaceVerifyService.UserVerifyParam requestParam) {
        // True only when the helper does not judge the parameters illegal.
        return !FaceVerifyHelper.INSTANCE.isIllegalParams(requestParam);
    }

    /**
     * 开始人脸核身, 回调会被包装以统一处理 ticket 失效.
     *
     * @param requestParam 人脸核身的参数
     * @param callback     人脸核身的回调
     */
    private void startUserFaceVerify(FaceVerifyService.UserVerifyParam requestParam,
                                     FaceVerifyService.UserVerifyCallback callback) {
        // The wrapper accepts a null caller callback and still checks the result for an expired
        // ticket.
        FaceVerifyHelper.INSTANCE.startUserFaceVerify(requestParam, new TicketExpiryCallback(callback));
    }

    private void startCarFaceVerify(
            FaceVerifyService.CarVerifyParam requestParam,
            FaceVerifyService.CarVerifyCallback callback) {
        // A null callback stays null because CodeCallback calls its delegate without a null check.
        FaceVerifyHelper.INSTANCE.startCarFaceVerify(requestParam, (callback == null ?
                null : new CodeCallback(callback)));
    }

    private static class CodeCallback implements FaceVerifyService.CarVerifyCallback {

        private FaceVerifyService.CarVerifyCallback delegate;

        public CodeCallback(FaceVerifyService.CarVerifyCallback delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onResult(int errNo) {
            delegate.onResult(errNo);
        }
    }

    /**
     * Callback passed to the helper for user verification: it forwards the result and logs out
     * when the result is a token error.
     */
    private static class TicketExpiryCallback implements FaceVerifyService.UserVerifyCallback {

        private FaceVerifyService.UserVerifyCallback delegate;

        public TicketExpiryCallback(FaceVerifyService.UserVerifyCallback delegate) {
            this.delegate = delegate;
        }

        @Override
        public void handleCallback(FaceVerifyService.UserVerifyResult params) {
            // The caller gets the result before any logout, and the logout check runs even when
            // there is no caller callback.
            if (delegate != null) {
                delegate.handleCallback(params);
            }

            //如果ticket失效, 则统一处理
            if (FaceVerifyHelper.INSTANCE.isTokenError(params)) {
                LogService.getInstance().info(LOG_TAG, "logout. (ticket expired！)");
                Bundle bundle = new Bundle();
                // The logout reason goes to AccountService in a Bundle under the "logout_scene"
                // key.
                bundle.putInt("logout_scene", 4);
                AccountService.getInstance().logout(bundle);
            }
        }
    }
}
