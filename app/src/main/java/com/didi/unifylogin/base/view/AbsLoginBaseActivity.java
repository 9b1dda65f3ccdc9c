package com.didi.unifylogin.base.view;

import android.app.Activity;

import com.didi.unifylogin.base.net.LoginScene;

/** The activity that holds the pages of a login flow. */
public abstract class AbsLoginBaseActivity extends Activity {
    public static final String EXTRA_SCENE = "login_scene";

    /** The scene the flow was started for (its number in the intent), the login by default. */
    protected LoginScene sceneOf(int sceneNum) {
        for (LoginScene scene : LoginScene.values()) {
            if (scene.getSceneNum() == sceneNum) {
                return scene;
            }
        }
        return LoginScene.SCENE_LOGIN;
    }
}
