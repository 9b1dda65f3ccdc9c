/*
 * Plain stand-in for the OneSDK capture engine (camera, OCR, door-god and car-face models, not had on the JVM): what a collection carries.
 */
package com.didi.safety.onesdk;

import java.util.List;

public class OneSdkParam {
    public String token;
    public int bizCode;
    public String keeperId;
    public BIZ_TYPE bizType;
    public List<String> cardArray;
    public String cameraPermissionInstructions;
    public String env;

    public static class Builder {
        private final OneSdkParam param = new OneSdkParam();

        public Builder token(String token) {
            param.token = token;
            return this;
        }

        public Builder bizCode(int bizCode) {
            param.bizCode = bizCode;
            return this;
        }

        public Builder keeperId(String keeperId) {
            param.keeperId = keeperId;
            return this;
        }

        public Builder bizType(BIZ_TYPE bizType) {
            param.bizType = bizType;
            return this;
        }

        public Builder cardArray(List<String> cardArray) {
            param.cardArray = cardArray;
            return this;
        }

        public Builder cameraPermissionInstructions(String instructions) {
            param.cameraPermissionInstructions = instructions;
            return this;
        }

        public Builder env(String env) {
            param.env = env;
            return this;
        }

        public OneSdkParam build() {
            return param;
        }
    }
}
