/*
 * Plain stand-in for the DiFace engine (camera and liveness detection, not had on the JVM). A check asks the face
 * service for its guide (the SDK's own GuideClient, with the check's token, business code, session and location);
 * the guide's answer decides the result, as the engine without a camera has no frames to judge.
 */
package com.didichuxing.diface;

import com.didichuxing.diface.biz.guide.net.GuideClient;
import com.didichuxing.diface.biz.guide.net.GuideParam;
import com.didichuxing.diface.biz.guide.net.GuideResult;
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
}
