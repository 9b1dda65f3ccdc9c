package com.didi.unifylogin.base.flow;

import com.didi.unifylogin.base.view.ability.IBaseView;
import com.didi.unifylogin.utils.LoginState;

/** Takes a login page from one state to the next. */
public class StateRouter {
    public static void route(LoginState from, LoginState to, IBaseView view) {
        if (view != null && to != null) {
            view.onStateChanged(from, to);
        }
    }
}
