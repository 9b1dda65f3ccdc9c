/*
 * Plain stand-in for the DiFace engine (camera and liveness detection, not had on the JVM): what a check carries.
 */
package com.didichuxing.diface;

public final class DiFaceParam {
    String channel;
    int bizCode;
    String host;
    String token;
    String sessionId;
    String extra;
    String userInfo;
    String data;
    int colorStyle;
    String note1;
    String note2;
    String latitude;
    String longitude;
    String cameraPermissionInstructions;

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setBizCode(int bizCode) {
        this.bizCode = bizCode;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setUserInfo(String userInfo) {
        this.userInfo = userInfo;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setColorStyle(int colorStyle) {
        this.colorStyle = colorStyle;
    }

    /** The guide page's title and text. */
    public void setNotes(String note1, String note2) {
        this.note1 = note1;
        this.note2 = note2;
    }

    public void setGuideNotes(String title, String content) {
        setNotes(title, content);
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setCameraPermissionInstructions(String instructions) {
        this.cameraPermissionInstructions = instructions;
    }
}
