/*
 * Plain stand-in for the DiFace engine (camera and liveness detection, not had on the JVM). A check runs the
 * engine's guide page without its screen: the SDK's own GuidePresenter over a GuideView of the stand-in's, which asks
 * the face service for the guide (the SDK's GuideClient, with the check's token, business code, session and
 * location) and hands the answer to the presenter; an appeal it shows opens the appeal page (PhotoSubmitAct) for the
 * check. The guide's answer decides the result, as the engine without a camera has no frames to judge.
 */
package com.didichuxing.diface;

import android.content.Context;

import com.didi.security.diface.appeal.AppealParam;
import com.didi.security.diface.appeal.activity.PhotoSubmitAct;
import com.didichuxing.diface.biz.guide.GuideView;
import com.didichuxing.diface.biz.guide.net.GuideClient;
import com.didichuxing.diface.biz.guide.net.GuideParam;
import com.didichuxing.diface.biz.guide.net.GuideResult;
import com.didichuxing.diface.biz.guide.presenter.GuidePresenter;
import com.didichuxing.diface.core.DiFaceResult;
import com.didichuxing.diface.utils.http.AbsHttpCallback;

public final class DiFace {
    /** The guide's code for a check that may go on; 100002: the token is not (or no longer) valid. */
    static final int GUIDE_OK = 100000;
    static final int GUIDE_TOKEN_INVALID = 100002;
    private static DiFaceConfig config;

    private DiFace() {
    }

    public interface DiFaceCallback {
        void onResult(DiFaceResult result);
    }

    public static void prepare() {
    }

    public static void initialize(DiFaceConfig config) {
        DiFace.config = config;
    }

    public static void startFaceRecognition(DiFaceParam param, DiFaceCallback callback) {
        new GuidePage(param, callback).presenter.start();
    }

    /** The guide page of one check, without a screen. */
    private static final class GuidePage implements GuideView {
        private final DiFaceParam param;
        private final DiFaceCallback callback;
        private final GuidePresenter presenter;

        GuidePage(DiFaceParam param, DiFaceCallback callback) {
            this.param = param;
            this.callback = callback;
            presenter = new GuidePresenter(this);
        }

        @Override
        public Context getViewContext() {
            return config.appContext;
        }

        @Override
        public void onPresenterStart() {
            GuideParam guide = new GuideParam();
            guide.token = param.token;
            guide.bizCode = param.bizCode;
            guide.sessionId = param.sessionId;
            guide.data = param.data == null ? "" : param.data;
            guide.lat = param.latitude;
            guide.lng = param.longitude;
            new GuideClient(config.appContext).fetchGuide(guide, new AbsHttpCallback<GuideResult>() {
                @Override
                public void onSuccess(GuideResult result) {
                    if (result.data != null && result.data.result != null) {
                        presenter.handleResult(result);
                    }
                    int code = result.data == null ? -1 : result.data.code;
                    callback.onResult(new DiFaceResult(code == GUIDE_OK ? DiFaceResult.ResultCode.SUCCESS
                            : code == GUIDE_TOKEN_INVALID ? DiFaceResult.ResultCode.USER_TOKEN_INVALIDATE
                            : DiFaceResult.ResultCode.FAILED, param.sessionId, param.data));
                }

                @Override
                public void onFailed(int errno, String message) {
                    callback.onResult(new DiFaceResult(DiFaceResult.ResultCode.SERVER_ERROR, param.sessionId, param.data));
                }
            });
        }

        @Override
        public void showName(String name) {
            // no screen to show it on
        }

        @Override
        public void showAppeal(String message, String offlineLink, String[] highlightKeys) {
            AppealParam appeal = new AppealParam();
            appeal.token = param.token;
            appeal.bizCode = param.bizCode;
            appeal.sessionId = param.sessionId;
            PhotoSubmitAct.start(config.appContext, appeal);
        }
    }
}
