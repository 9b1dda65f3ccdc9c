package com.didi.unifylogin.base.view.hundredtwentyzbpvfm;

import com.didi.unifylogin.base.model.FragmentMessenger;
import com.didi.unifylogin.base.net.LoginScene;
import com.didi.unifylogin.utils.LoginState;

/**
 * Contract for a login scene that can be validated, reports its LoginScene and current LoginState,
 * and is told of state transitions and request results along with a FragmentMessenger.
 */
public interface LoginSceneView extends IValidatable {

    void setCancelable(boolean cancelable);

    boolean isCancelable();

    void reset();

    LoginScene getScene();

    LoginState getState();

    void onStateChanged(LoginState from, LoginState to, FragmentMessenger messenger);

    void onResult(int requestCode, FragmentMessenger messenger);

    boolean isProcessing();

    void setProcessing(boolean processing);

}
