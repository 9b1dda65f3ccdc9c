package com.didi.unifylogin.base.view.ability;

import com.didi.unifylogin.base.model.FragmentMessenger;
import com.didi.unifylogin.utils.LoginState;

/** What a presenter drives on a login page. setContentLayout(-1) ends the flow. */
public interface IBaseView {
    FragmentMessenger getMessenger();

    LoginState getState();

    void onStateChanged(LoginState from, LoginState to);

    boolean isLoading();

    void setLoading(boolean loading);

    void setError(String error);

    void setContentLayout(int layoutId);
}
