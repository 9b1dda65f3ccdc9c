/*
 * Presenter contract: it holds a login scene and its value, takes and handles login state, and can
 * be cleared or restarted or told of a login success.
 */
package com.didi.unifylogin.base.hundredtwentyhwnex;

import com.didi.unifylogin.base.net.LoginScene;
import com.didi.unifylogin.base.net.pojo.response.BaseLoginSuccessResponse;
import com.didi.unifylogin.utils.LoginState;

public interface IPresenter {
    LoginScene getScene();
    void setScene(LoginScene loginScene);
    void clear();
    int getSceneValue();
    void updateState(LoginState loginState);
    void handleState(LoginState loginState);
    void restart();
    void onLoginSuccess(BaseLoginSuccessResponse successResponse);
}
