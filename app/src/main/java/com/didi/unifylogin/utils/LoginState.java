package com.didi.unifylogin.utils;

/** A page of the login flow; the action the server names it by. */
public enum LoginState {
    STATE_PHONE("phone"),
    STATE_NEW_PHONE("new_phone"),
    STATE_PRE_SET_PWD("pre_set_pwd"),
    STATE_SET_PWD("set_pwd");

    public final String action;

    LoginState(String action) {
        this.action = action;
    }

    public static LoginState of(String action) {
        for (LoginState state : values()) {
            if (state.action.equals(action)) {
                return state;
            }
        }
        return null;
    }
}
