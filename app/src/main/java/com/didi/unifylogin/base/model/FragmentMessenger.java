package com.didi.unifylogin.base.model;

import com.didi.unifylogin.base.net.LoginScene;

/** What the pages of one login flow share. */
public class FragmentMessenger {
    private LoginScene scene = LoginScene.SCENE_LOGIN;
    private String cell;

    public LoginScene getScene() {
        return scene;
    }

    public void setScene(LoginScene scene) {
        this.scene = scene;
    }

    public String getCell() {
        return cell;
    }

    public void setCell(String cell) {
        this.cell = cell;
    }
}
