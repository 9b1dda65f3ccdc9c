package com.didi.unifylogin.base.net;

/** Why the login flow runs; the number goes to the server with each request. */
public enum LoginScene {
    SCENE_LOGIN(1),
    SCENE_PWD_LOGIN(2),
    SCENE_FORGETPWD(3),
    SCENE_CHANGE_CELL(4),
    SCENE_CHANGE_PWD(5);

    private final int sceneNum;

    LoginScene(int sceneNum) {
        this.sceneNum = sceneNum;
    }

    public int getSceneNum() {
        return sceneNum;
    }
}
