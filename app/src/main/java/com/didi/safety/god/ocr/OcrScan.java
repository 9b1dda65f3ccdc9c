package com.didi.safety.god.ocr;

import com.didi.safety.shannon.bridge.model.Success;

/** A card scan: what it carries, and who hears its answer. */
public final class OcrScan {
    private static String cameraPermissionInstructions;

    private OcrScan() {
    }

    /** The text that says why the camera is asked for, for every scan (none set: null). */
    public static String getCameraPermissionInstructions() {
        return cameraPermissionInstructions;
    }

    public interface Callback {
        void onResult(Success success);
    }

    public static class Param {
        private String cardArray;
        private String token;
        private int bizCode;
        private String keeperId;
        private String cameraPermissionInstructions;
        private boolean debug;
        private String debugEnv;
        private String env;

        public Param(String cardArray, String token, int bizCode) {
            this.cardArray = cardArray;
            this.token = token;
            this.bizCode = bizCode;
        }

        public String getCardArray() {
            return cardArray;
        }

        public String getToken() {
            return token;
        }

        public int getBizCode() {
            return bizCode;
        }

        public String getKeeperId() {
            return keeperId;
        }

        public String getCameraPermissionInstructions() {
            return cameraPermissionInstructions;
        }

        public boolean isDebug() {
            return debug;
        }

        public String getDebugEnv() {
            return debugEnv;
        }

        public String getEnv() {
            return env;
        }
    }
}
