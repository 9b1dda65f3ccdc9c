package com.didichuxing.diface.core;

/** What the guide set for the check under way: tracking, secure mode, and opening the camera at once. */
public final class FaceConfig {
    private static final FaceConfig INSTANCE = new FaceConfig();
    private boolean buriedFlag;
    private boolean secureFlag;
    private boolean syncOpenCamera;

    public static FaceConfig getInstance() {
        return INSTANCE;
    }

    public void setBuriedFlag(boolean buriedFlag) {
        this.buriedFlag = buriedFlag;
    }

    public void setSecureFlag(boolean secureFlag) {
        this.secureFlag = secureFlag;
    }

    public void setSyncOpenCamera(boolean syncOpenCamera) {
        this.syncOpenCamera = syncOpenCamera;
    }
}
