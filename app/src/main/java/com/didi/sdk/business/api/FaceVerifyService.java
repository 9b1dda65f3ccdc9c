package com.didi.sdk.business.api;

import com.didichuxing.foundation.spi.ServiceLoader;

/**
 * Face verification of the driver (DiFace) and of the car (GreatWall); its provider is found through the registry
 * and is set up with a FaceVerifyConfig when the app starts.
 */
public interface FaceVerifyService {
    static FaceVerifyService getInstance() {
        return ServiceLoader.load(FaceVerifyService.class).get();
    }

    void setConfig(FaceVerifyConfig config);

    FaceVerifyConfig getConfig();

    void verifyUser(UserVerifyParam requestParam, UserVerifyCallback callback);

    void verifyCar(CarVerifyParam requestParam, CarVerifyCallback callback);

    boolean canVerifyUser(UserVerifyParam requestParam);

    /** A driver face check: the business code, the session the host opened, and the guide text. */
    class UserVerifyParam {
        public int bizCode;
        public String accessToken;
        public String sessionId;
        public String extra;
        public String guideNotesTitle;
        public String guideNotesContent;

        /** A check without a business code cannot start. */
        public boolean isIllegal() {
            return bizCode <= 0;
        }

        public static class Builder {
            private final UserVerifyParam param = new UserVerifyParam();

            public Builder setBizCode(int bizCode) {
                param.bizCode = bizCode;
                return this;
            }

            public Builder setSessionId(String sessionId) {
                param.sessionId = sessionId;
                return this;
            }

            public UserVerifyParam build() {
                return param;
            }
        }
    }

    class UserVerifyResult {
        public String sessionId;
        public String data;
        public int resultCode;
        public int subCode;
        public String resultMessage;
    }

    interface UserVerifyCallback {
        void handleCallback(UserVerifyResult result);
    }

    /** A car check, a GreatWall flow: its id, the token, and the key and extra the result listener is told. */
    class CarVerifyParam {
        public String token;
        public String greatId;
        public boolean debug;
        public int bizCode;
        public String driverId;
        public String key;
        public String extra;
    }

    interface CarVerifyCallback {
        void onResult(int errNo);
    }
}
